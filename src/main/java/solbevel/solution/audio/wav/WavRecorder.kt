/*
 * Records microphone audio as raw 16-bit stereo PCM at 44100 Hz into a cache file on a background
 * thread, then converts that PCM into a WAV file when recording stops and returns the WAV path.
 * One shared, lazily created instance holds the AudioRecord, the writer thread and the paths.
 * startRecord must run before stopRecord, because it sets the root path and PCM path that the
 * conversion reads. The volatile isRecording flag is the only signal from the caller to the writer
 * thread, and state changes reach the listener through a main-looper Handler.
 */
package solbevel.solution.audio.wav

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioTrack
import android.media.MediaRecorder
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.LazyThreadSafetyMode

class WavRecorder private constructor() {

    private val tag = this::class.java.name

    /**
     * startRecord fills rootPath and pcmFileName, newFileName derives fileName from rootPath, and
     * stopRecord returns fileName; all three stay empty until the first recording.
     */
    private var rootPath = ""
    private var fileName = ""
    private var pcmFileName = ""

    private var audioRecord: AudioRecord? = null
    /**
     * The writer thread polls this flag in its loop, and volatile makes the false written by
     * stopRecord on another thread visible to it; only this class can change it.
     */
    @Volatile
    var isRecording = false
        private set

    /**
     * Kept so stopRecord can join it and wait until the PCM stream is closed.
     */
    private var recordThread: Thread? = null


    /**
     * Only one listener is held; either setter replaces the previous one.
     */
    private var wavRecordStateListener: WavRecordStateListener? = null

    /**
     * 录音状态参考
     */
    enum class WavRecordState {
        /**
         * stopRecord posts FINISH after a successful conversion and IDLE when any step throws.
         */
        IDLE, RECORDING, FINISH
    }

    fun setWavRecordStateListener(wavRecordStateListener: WavRecordStateListener) {
        this.wavRecordStateListener = wavRecordStateListener
    }

    /**
     * Wraps the lambda in a listener object; like the other overload, it replaces any earlier
     * listener.
     */
    fun setWavRecordStateListener(stateChange: (state: WavRecordState) -> Unit) {
        this.wavRecordStateListener = object : WavRecordStateListener {
            override fun stateChange(state: WavRecordState) {
                stateChange.invoke(state)
            }
        }
    }

    // 在主线程中回调录音状态
    private val mHandler by lazy {
        // Bound to the main looper, so stateChange always runs on the main thread; the listener is
        // read when the message is handled, not when it is sent, and a message whose obj is not a
        // WavRecordState is ignored.
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                val state = msg.obj as? WavRecordState ?: return
                wavRecordStateListener?.stateChange(state)
            }
        }
    }

    /**
     * 回调录音状态
     */
    interface WavRecordStateListener {
        /**
         * @param state 录音状态
         */
        fun stateChange(state: WavRecordState)
    }


    private fun playPcm(ctx: Context) {

        //获取系统buffsize
        val bufferSize = AudioTrack.getMinBufferSize(
            SAMPLE_RATE_IN_HZ,  //单声道
            AudioFormat.CHANNEL_OUT_MONO,  //采样精度
            AUDIO_FORMAT
        )  //配置播放器


        val audioTrack: AudioTrack?

        audioTrack = AudioTrack(
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build(),
            AudioFormat.Builder().setSampleRate(SAMPLE_RATE_IN_HZ)
                .setEncoding(AUDIO_FORMAT).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build(),
            bufferSize,  //MODE_STREAM表示设置音频数据的传输方式为流。
            AudioTrack.MODE_STREAM,  // 纯粹用于录音的（播放时）这里也可以选择为该模式AudioManager.AUDIO_SESSION_ID_GENERATE
            AudioManager.AUDIO_SESSION_ID_GENERATE
        )


        // 开始播放
        audioTrack.play()



        // 创建一个文件流 用来读取本地文件
        val pcmInput: FileInputStream
        try {
            // 读取文件
            pcmInput = FileInputStream(File(ctx.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "audio.pcm"))
            //创建一个数据流接收数据
            val writeThread = Thread {
                val tempBuffer = ByteArray(bufferSize)
                try {
                    var readCount = pcmInput.read(tempBuffer)
                    while (readCount > 0) {
                        audioTrack.write(tempBuffer, 0, readCount)
                        readCount = pcmInput.read(tempBuffer)
                    }
                    pcmInput.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            writeThread.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    private fun pcm2wav(ctx: Context) {

        // Built with the same sample rate, channel config and encoding that startRecord gives the
        // AudioRecord.
        val convertPcm2Wav = PcmToWavUtil(
            SAMPLE_RATE_IN_HZ, CHANNEL_CONFIG, AUDIO_FORMAT
        )
        val pcmFile = File(pcmFileName)
        // newFileName also stores the path in fileName as a side effect, and stopRecord returns
        // that value; for example, rootPath ".../cache/audio" gives
        // ".../cache/audio/rcd_from_pcm.wav".
        val wavFile = File(newFileName(ctx))

        if (!wavFile.mkdirs()) {
            Log.i(tag, "wavFile Directory not created")
        }

        if (wavFile.exists()) {
            wavFile.delete()
        }

        convertPcm2Wav.pcmToWav(
            pcmFile.absolutePath, wavFile.absolutePath
        )

    }


    /**
     * The name is fixed, so each conversion replaces the previous WAV.
     */
    private fun newFileName(ctx: Context): String {
        fileName = rootPath + "/rcd_from_pcm.wav"
        return fileName
    }

    fun startRecord(ctx: Context) {

        rootPath = "${ctx.externalCacheDir?.absolutePath}/audio"

        try {
            // Releases any AudioRecord left by an earlier call before a new one is created; any
            // exception thrown here is swallowed.
            audioRecord?.release()
        } catch (e: Exception) {

        }


        // The platform minimum for 44100 Hz stereo 16-bit; it sets both the AudioRecord buffer and
        // the chunk size of each read.
        val minBufferSize = AudioRecord.getMinBufferSize(
            SAMPLE_RATE_IN_HZ, CHANNEL_CONFIG, AUDIO_FORMAT
        )

        audioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            SAMPLE_RATE_IN_HZ,
            CHANNEL_CONFIG,
            AUDIO_FORMAT,
            minBufferSize
        )
        // Reused by the writer thread on every read, so each write sends the latest chunk.
        val data = ByteArray(minBufferSize)
        val file = File(rootPath, "audio_recode_w.pcm")
        if (!file.mkdirs()) {
            Log.i(tag, "Directory not created")
            file.mkdirs()
        }

        if (file.exists()) {
            file.delete()
        }

        // Set before the thread starts, so the writer loop does not see false and exit at once.
        isRecording = true

        pcmFileName = file.absolutePath

        audioRecord?.startRecording()
        // If the output stream can't be opened, the thread ends without reading or writing
        // anything.
        recordThread = Thread(object : Runnable {
            override fun run() {
                var os: FileOutputStream? = null
                try {
                    os = FileOutputStream(file)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (null != os) {
                    while (isRecording) {
                        // Reads one chunk of minBufferSize bytes.
                        val read = audioRecord?.read(data, 0, minBufferSize)

                        // 如果读取音频数据没有出现错误 就将数据写入到文件
                        if (AudioRecord.ERROR_INVALID_OPERATION != read) {
                            try {
                                os.write(data)
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    try {

                        Log.i(tag, "run: close file output stream !")
                        // Runs only after the loop has seen isRecording go false; stopRecord joins
                        // this thread, so the file is closed before conversion starts.
                        os.close()

                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }).also { it.start() }
    }

    /**
     * Order matters: clearing the flag ends the writer loop, the writer thread is awaited until it
     * has closed the PCM file, then the recorder is stopped and released before the PCM is
     * converted. The listener gets FINISH on success and IDLE on any
     * exception, always posted from finally.
     */
    fun stopRecord(ctx: Context): String {
        // Obtained before the try so that the finally block can send it on both the success path
        // and the failure path.
        val msg = mHandler.obtainMessage()
        try {
            isRecording = false
            recordThread?.join()
            audioRecord?.stop()
            audioRecord?.release()
            pcm2wav(ctx)

            msg.obj = WavRecordState.FINISH
        } catch (e: Exception) {
            e.printStackTrace()

            msg.obj = WavRecordState.IDLE
        } finally {
            mHandler.sendMessage(msg)
        }
        // If a step throws before pcm2wav reaches newFileName, this still holds the previous
        // recording's path, or an empty string before any conversion.
        return fileName
    }

    companion object {

        /**录音输入频率*/
        const val SAMPLE_RATE_IN_HZ = 44100

        /**
         * 设置录音的采样精度 AudioFormat.ENCODING_PCM_16BIT 16位
         */
        const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT

        /**
         * 录音声道配置
         * 该处为双声道
         */
        const val CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_STEREO

        /**
         * Created on first access under a lock, so every caller shares one recorder and its state.
         */
        val instance: WavRecorder by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WavRecorder()
        }
        /**
         * The property getter for instance already compiles to getInstance on the JVM, so this
         * function is renamed sharedInstance for Java callers to avoid a signature clash.
         */
        @JvmName("sharedInstance")
        fun getInstance() = instance


    }
}
