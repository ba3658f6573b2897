package com.pelviza.rtcs;

public class KeyNotFoundException extends Exception {
    /**
     * Construct a KeyNotFoundException with an explanatory message.
     *
     * @param message A description of what caused this exception
     */
    public KeyNotFoundException(String message) {
        // This exception is checked. The message starts with the class name, so getMessage()
        // includes it.
        super("KeyNotFoundException: " + message);
    }
}
