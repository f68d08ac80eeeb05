package recorder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

/**
 * 功能模块基础接口
 */
public interface AudioModuleApi {

    /**
     * 可开始
     */
    interface Startable {

        /**
         * 返回是否已经开始处理
         *
         * @return true：已经开始处理；false：未开始处理
         */
        boolean isStarted();

        /**
         * 开始处理
         */
        void start();

        /**
         * 停止处理
         */
        void stop();

    }

    /**
     * stream consumer
     */
    interface StreamConsumer {

        /**
         * set error listener
         *
         * @param listener listener
         */
        void setErrorListener(AudioRecorder.ErrorListener listener);

    }

    /**
     * file sink
     */
    interface FileSink {

        /**
         * Notifies the receiver about the incoming file
         * @param file
         */
        void onFile(File file);

    }

    /**
     * file output interface
     */
    interface FileOutput extends FileSink {

        /**
         * 获取当前保存文件
         *
         * @return file
         */
        @Nullable
        File getFile();

        /**
         * 设置音频保存文件
         *
         * @param file file
         */
        void setFile(File file);

        /**
         * 获取输出文件
         *
         * @return 输出文件
         */
        @NonNull
        File getOutputFile();

        /**
         * Check the file
         *
         * @param file The file to check
         */
        boolean checkFile(@Nullable File file);

    }

    /**
     * preparable
     */
    interface Preparable {

        /**
         * set file output
         *
         * @param fileOutput fileOutput
         */
        void setFileOutput(FileOutput fileOutput);

        /**
         * Takes no arguments; setFileOutput is the only way this interface hands it an output.
         */
        void prepare();

    }

    /**
     * Source side of the pcm16k link; it accepts a Pcm16kFeed through two separate setters.
     */
    interface Pcm16kSource {
        /**
         * Both setters take the same Pcm16kFeed type; which role each one plays is left to the
         * implementation.
         */
        void setPcm16kListener(Pcm16kFeed feed);

        void setPcm16kFeed(Pcm16kFeed feed);
    }

    /**
     * pcm16k数据馈送接口
     */
    interface Pcm16kFeed {
        /**
         * pcm16k数据馈送监听
         *
         * @param buffer buffer
         * @param size   size
         */
        void onPcm16kFeed(byte[] buffer, int size);

        /**
         * Back-reference from feed to source, so each side of the pcm16k link can reach the other.
         */
        void setPcm16kProvider(Pcm16kSource source);

    }


    /**
     * 可添加pcm数据源
     */
    interface FeedRegistry {

        /**
         * add feed
         * @param feed
         */
        void addPcmFeed(PcmFeed feed);

        /**
         * remove feed
         * @param feed
         */
        void removePcmFeed(PcmFeed feed);

    }

    /**
     * pcm数据馈送接口
     */
    interface PcmFeed {

        /**
         * pcm数据馈送监听
         *
         * @param buffer buffer
         * @param size   size
         */
        void feedPcm(byte[] buffer, int size);

    }

    /**
     * pcm帧数据消费接口
     */
    interface PcmFrameConsumer {
        /**
         * pcm帧数据消费
         *
         * @param frame PcmFrame
         */
        void onPcmFrame(PcmFrame frame);
    }

    /**
     * pcm Frame
     */
    interface PcmFrame{
        /**
         * 写pcm帧数据
         *
         * @param bytes tmp buffer
         * @param size size
         */
        void writePcm(byte[] bytes, int size);
    }

}
