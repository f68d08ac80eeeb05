/*
 * Records microphone audio into timestamp-named AMR files under a storage directory and reports
 * each stage through a RecordCallback. startRecord builds a new MediaRecorder, and
 * configureAndStart sets it up and prepares it. It then requests music-stream audio focus and,
 * only when focus is granted, plays a short tone and starts recording. stopRecording stops and
 * resets the recorder and gives focus back, while stopAndRelease also releases the recorder and
 * clears the field, so the next session must go through startRecord again. The recorder,
 * outputFile, fileName, audioManager and recording fields carry state between these calls, and
 * most entry points are synchronized on the instance.
 */
package milerel;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;

import com.didi.sdk.keyreport.R;
import com.didi.sdk.keyreport.tools.ReportLog;
import com.peltelin.driver.util.ServiceUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import metrics.MetricsLogger;
import app.report.OneKeyReportConstants;

public class AudioRecorder {

    public static final int CODE_ID = 13;

    public String fileName;

    public AudioManager audioManager;
    public MediaRecorder recorder;
    public String storageDir;
    public File outputFile;
    public final SimpleDateFormat dateFormat;

    public boolean recording;

    public RecordCallback callback = null;

    /**
     * Only a permanent focus loss is handled: it notifies the callback and abandons focus. Gain
     * and transient losses do nothing here, so the recorder keeps running through short
     * interruptions.
     */
    public AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    if (callback != null) {
                        callback.onRecordStop(recorder);
                    }
                    audioManager.abandonAudioFocus(this);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    break;
            }
        }
    };

    /**
     * Creates the directory up front so a file can be created in it; configureAndStart checks
     * again before each recording.
     */
    public AudioRecorder(String storageDir, RecordCallback callback) {
        this.storageDir = storageDir;
        dateFormat = new SimpleDateFormat("yyyyMMddhhmmssSSS");
        this.callback = callback;
        ensureDir();
    }

    public synchronized void startRecord(Activity activity) {
        initRecorder(activity);
    }

    /**
     * Always returns true; the next configureAndStart replaces this file with a new timestamped
     * one.
     */
    public boolean setOutputFile(File file) {
        this.outputFile = file;
        return true;
    }

    /**
     * Returns false when no file is set; otherwise it returns the result of File.delete.
     */
    public boolean deleteOutputFile() {
        if (outputFile != null) {
            return outputFile.delete();
        }
        return false;
    }

    /**
     * Reads the length in milliseconds by opening the file in a temporary MediaPlayer. It returns
     * 0 when there is no file or the player cannot be created, and releases the player after
     * reading.
     */
    public synchronized int getDuration(Context context) {
        int duration = 0;
        if (outputFile != null && outputFile.exists()){
            MediaPlayer mediaPlayer = MediaPlayer.create(context, Uri.fromFile(outputFile));
            if (mediaPlayer == null) return 0;
            duration = mediaPlayer.getDuration();
            mediaPlayer.release();
        }
        return duration;
    }

    /**
     * db =20lgm
     * @return 音量等级，按db划分
     */
    public int getVolumeLevel() {
        // Maps whole dB values to levels in 5 dB steps: below 10 gives 2, 10 to 14 gives 3, and so
        // on up to 30 to 34, which gives 7. For example, 20 dB gives 5.
        double db = getVolumeDb();
        if (db < 10) {
            return 2;
        } else if (db >= 10 && db < 15) {
            return 3;
        } else if (db >= 15 && db < 20) {
            return 4;
        } else if (db >= 20 && db < 25) {
            return 5;
        } else if (db >= 25 && db < 30) {
            return 6;
        } else if (db >= 30 && db < 35) {
            return 7;
        } else {
            return 3;
        }
    }

    public final double getVolumeDb() {
        if (recorder == null) return 0;
        // getMaxAmplitude reports the peak since the previous call, so each poll measures only the
        // interval since the last one. Example: a peak of 6000 gives vol 10, so 20*log10(10) = 20
        // dB. A vol of 0 or 1 leaves db at 0, which also avoids taking log10 of 0.
        int vol = recorder.getMaxAmplitude()/600;
        //Ldb = 20 log F 1 /F 2
        double db = 0;// dB
        if (vol > 1) {
            db = 20 * Math.log10(vol);
            db = (int) db;
        }
        return db;
    }

    public final void setPlayerVolume(MediaPlayer player, int currentVolume, int maxVolume) {
        // The cast to float comes before the division so the ratio is not truncated to 0. For
        // example, 5 of 7 gives about 0.714 for both channels.
        float v = (float) currentVolume/maxVolume;
        player.setVolume(v, v);
        player.start();
    }

    public boolean hasFile() {
        return outputFile != null && outputFile.exists() && outputFile.length() > 0;
    }

    public File getOutputFile() {
        return outputFile;
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * The finally block clears recorder and recording even if release throws, so a later
     * startRecord always creates a fresh recorder.
     */
    public synchronized String stopAndRelease(Activity activity, boolean playTone) {
        String file = stopRecording(activity,playTone);
        try {
            recorder.setOnInfoListener(null);
            recorder.release();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            recorder = null;
            recording = false;
        }
        return file;
    }


    public final void initRecorder(Activity activity) {
            // A new recorder is built for each session. The info listener passes events, such as
            // reaching the maximum duration, on to the callback.
            recorder = new MediaRecorder();
            recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    if (callback != null) {
                        callback.onRecordInfo(mr, what, extra);
                    }
                }
            });
        configureAndStart(activity);

    }

    /**
     * If prepare fails, the method reports the error and returns before focus is requested, so
     * recording stays false. A failed focus request or start is reported separately through the
     * inner catch.
     */
    public final synchronized void configureAndStart(Activity activity) {
        // 设置录音保存的文件
        try {
            ensureDir();

            // 创建录音文件
            fileName = dateFormat.format(new Date()) + ".amr";

            //设置MediaRecorder的音频源为麦克风
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);

            //设置音频的编码比率
            recorder.setAudioEncodingBitRate(64*1024); // 64kb

            //设置音频的编码格式为AMR_NB
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);

            //设置音频编码
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            //设置录制音频超时时长
            recorder.setMaxDuration(OneKeyReportConstants.MAX_RECORD_DURATION);

            outputFile = new File(storageDir, fileName);
            recorder.setOutputFile(outputFile.getAbsolutePath());
            //设置错误监听器
            recorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                @Override
                public void onError(MediaRecorder mr, int what, int extra) {
                    if(callback != null){
                        callback.onRecordError(mr ,what ,extra);
                    }
                }
            });


            // 准备录音
            try {
                recorder.prepare();
            } catch (Exception e) {
                if (callback != null) {
                    callback.onException(e);
                }
                MetricsLogger.logError("ONE_KEY_REPORT_BAMAI","resumeAudioRecord  recorder Exception: %s",e.getMessage());
                return;
            }
            // 申请音频焦点
            try {
                // Focus is requested as permanent gain on the music stream. If it is denied, the
                // prepared recorder is never started and only a log line is written.
                audioManager = (AudioManager) ServiceUtils.getSystemService(activity, Context.AUDIO_SERVICE);
                int result = audioManager.requestAudioFocus(focusListener,
                        // Use the music stream.
                        AudioManager.STREAM_MUSIC,
                        // Request permanent focus.
                        AudioManager.AUDIOFOCUS_GAIN);

                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    // The tone is started and recording begins right away, without waiting for the
                    // tone to finish.
                    playStartTone(activity);
                    startRecording();
                } else {
                    ReportLog.log("ReportSam", "requestAudioFocus failed.");
                }
            } catch (Exception ex) {
                if (callback != null) {
                    callback.onException(ex);
                }
                MetricsLogger.logError("ONE_KEY_REPORT_BAMAI","requestAudioFocus exception : %s",ex.getMessage());
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onException(e);
            }
            MetricsLogger.logError("ONE_KEY_REPORT_BAMAI", "resumeAudioRecord exception : %s ", e.getMessage());
        }
    }

    public final void playStartTone(Context context) {

        final AudioManager audioManager = (AudioManager) ServiceUtils.getSystemService(context, Context.AUDIO_SERVICE);
        // The tone volume follows the ring stream's level as a fraction of its maximum.
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);

        final MediaPlayer tone;
        tone = MediaPlayer.create(context, R.raw.report_dd_speech_asr);
        if (tone != null) {
            setPlayerVolume(tone, currentVolume, maxVolume);
        }
        // Handler() binds to the calling thread's Looper, so this must run on a looper thread. The
        // tone is stopped and released after a fixed 2000 ms, whatever its length.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(tone != null){
                    tone.stop();
                    tone.release();
                }
            }
        }, 2000);
    }

    public final void startRecording() {

        recorder.start();
        // recording becomes true only after start returns. If start throws, the exception goes to
        // configureAndStart's catch and the flag stays false.
        recording = true;
        if (callback != null) {
            callback.onRecordStart(recorder);
        }
    }

    public final synchronized String stopRecording(Activity activity, boolean playTone) {
        String file = null;
        //停止录音
        try{
        // Exceptions from stop are ignored, for example the RuntimeException MediaRecorder throws
        // when stop comes too soon after start, so that reset and focus release are still
        // attempted.
        recorder.stop();
        }catch (Exception e){
        }
        try {
            if (playTone) {
                playStartTone(activity);
            }
            // reset returns the recorder to its idle state so it can be configured again. Because
            // the tone, reset and focus release share one try block, a failure in an earlier step
            // skips the later ones.
            recorder.reset();//可以重新启动使用
            audioManager.abandonAudioFocus(focusListener);
        } catch (Exception e) {

        }
        // The path is rebuilt from storageDir and the latest fileName, so it is null only if no
        // recording was ever configured.
        if (null != fileName) {
            file = new File(storageDir,fileName).getAbsolutePath();
        }
        return file;
    }

    public final void ensureDir() {
        // mkdirs also creates any missing parent directories.
        File dest = new File(storageDir);
        if (!dest.exists()) {
            dest.mkdirs();
        }
    }

    /**
     * The recorder info and error listeners and the focus listener call these methods, and
     * configureAndStart calls onException whenever one of its steps fails.
     */
    public interface RecordCallback {

        void onException(Exception e);
        void onRecordInfo(MediaRecorder mr, int what, int extra);
        void onRecordError(MediaRecorder mr, int what, int extra);
        void onRecordStop(MediaRecorder mr);
        void onRecordStart(MediaRecorder mr);
    }

}
