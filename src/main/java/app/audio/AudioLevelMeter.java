/*
 * Samples the microphone on its own thread and keeps the loudest absolute 16-bit sample of the
 * latest read as a peak level. run() prepares a looper, starts recording and creates the handler,
 * and each message posted to that handler triggers one read in updatePeak(). stopRecording() quits
 * the looper so that run() can release the recorder.
 */
package app.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class AudioLevelMeter extends Thread {

    public Handler handler;
    /**
     * Written on the meter thread and read through getPeak() from other threads, hence volatile;
     * it ranges from 0 to 32768.
     */
    private volatile int peak;

    public int getPeak() {
        return peak;
    }

    private int bufferSize;

    public void updatePeak()
    {

        short[] buffer = new short[bufferSize];
        recorder.read(buffer,0, buffer.length);
        int max = 0;
        for (int i = 0; i < buffer.length; i++)
        {
            if (Math.abs(buffer[i]) > max)
            {
                max = Math.abs(buffer[i]);
            }
        }

        peak = max;
    }

    private AudioRecord recorder = null;

    public Handler getHandler()
    {
        return handler;
    }

    public void startRecording()
    {
        bufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        recorder = new AudioRecord( MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        recorder.startRecording();
    }

    public void stopRecording()
    {
        if (recorder != null) {
            recorder.stop();
        }
        // Ends the loop, and run() then releases the recorder on this meter's own thread.
        if (handler != null) {
            handler.getLooper().quitSafely();
        }
    }


    @Override
    public void run()
    {
        Looper.prepare();

        startRecording();
        // Created after Looper.prepare(), so it binds to this thread's looper; it stays null until
        // run() reaches this point.
        handler = new Handler()
        {
            public void handleMessage(Message msg)
            {
                updatePeak();
            }
        };
        Looper.loop();
        recorder.release();
    }
}
