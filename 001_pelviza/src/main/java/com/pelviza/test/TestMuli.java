package com.pelviza.test;

import com.pelviza.vspp.util.Debug;

import java.util.Timer;
import java.util.TimerTask;

public class TestMuli {
    Timer timer;

    public TestMuli(long seconds) {
        timer = new Timer();
        // The period is given in seconds. The Timer's thread is non-daemon, so it keeps the JVM
        // alive after main and pThread finish.
        timer.scheduleAtFixedRate(new RemindTask(), 0, seconds * 1000L);
    }

    class RemindTask extends TimerTask {
        public void run() {
            Debug.println("Time's up!");
        }
    }


	/**
	 * @param args
	 */
	public static void main(String[] args) {
		try {
			Debug.println("About to schedule task:");
			Thread pThread = new Thread(){
					public void run(){
						new TestMuli(25);
					}
			};
			
			pThread.start();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
