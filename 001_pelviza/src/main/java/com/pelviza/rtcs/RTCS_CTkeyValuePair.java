/*
 * Holds one entry of a key-value set: an integer key, a type code, an element count and a value
 * object.
 */
package com.pelviza.rtcs;

class RTCS_CTkeyValuePair 
{
        public final static int INVALID_KEY = -1;
        public final static int RTCS_KVSet_INVALIDTYPE = 255;
        int key;
        int type;
        int Nelem;
        Object value;

        /**
         * A fresh pair carries the markers -1 for the key and 255 for the type, with no elements
         * and a null value.
         */
        public RTCS_CTkeyValuePair()
        {
                key = INVALID_KEY;
                type = RTCS_KVSet_INVALIDTYPE;
                Nelem = 0;
        }

        public RTCS_CTkeyValuePair(RTCS_CTkeyValuePair src)
        {
                key = src.key;
                type = src.type;
                Nelem = src.Nelem;
                // Only the reference is copied, so both pairs share one value object.
                value = src.value;
        }

        public RTCS_CTkeyValuePair(int k, int t, int n, Object o)
        {
                key = k;
                type = t;
                Nelem = n;
                value = o;
        }
}
