/*
 * Lazily created singleton around the speech synthesizer. Construction first copies the text
 * model, both voice models and the license file from assets into a folder on external storage,
 * then points the engine at those copies, authenticates and initialises it in mixed mode. The
 * order matters, because initSynthesizer names files that prepareFiles must already have written.
 * Copies that already exist are never overwritten, so changed assets do not replace older copies.
 * speak simply forwards text to the configured engine.
 */
package com.dallavex.chuanbei.util;

import android.content.Context;
import android.os.Environment;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SynthesizerTool;
import com.baidu.tts.client.TtsMode;
import com.dallavex.chuanbei.YCApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TtsManager {

    private String ttsDir;                                          // baiduTTS文件夹保存路径
    private static final String ttsDirName = "baiduTTS";            // baiduTTS文件夹名字
    private static final String textModelFileName = "bd_etts_text.dat";                                 // 基本资源文本模型名字
    private static final String femaleModelFileName = "bd_etts_speech_female.dat";                      // 普通女声模型文件名字
    private static final String maleModelFileName = "bd_etts_speech_male.dat";                          // 普通男声模型文件名字
    private static final String licenseFileName = "temp_license";                                       // 离线授权文件名字

    /**
     * Obtained from the SDK's own getInstance, so it is shared with any other user of that SDK in
     * the process.
     */
    private SpeechSynthesizer synthesizer;
    /**
     * Field initialisers run before the constructor body, so this context is ready when
     * prepareFiles reads the assets.
     */
    private Context context = YCApplication.getInstance();
    private static TtsManager instance = null;

    /**
     * The first call does all file copying and engine setup on the calling thread.
     */
    public static TtsManager getInstance() {
        if (instance == null) {
            synchronized (TtsManager.class) {
                if (instance == null) {
                    instance = new TtsManager();
                }
            }
        }
        return instance;
    }

    private TtsManager() {
        prepareFiles();
        initSynthesizer();
    }

    /**
     * The engine is always configured here, because the private constructor finishes setup before
     * the instance is published.
     */
    public void speak(String text) {
        synthesizer.speak(text);
    }

    /**
     * 将assets目录下的资源文件拷贝到sd卡中
     */
    private void prepareFiles() {
        // ttsDir is never set before this point, so the folder is always the external storage root
        // plus the folder name.
        if (ttsDir == null) {
            ttsDir = Environment.getExternalStorageDirectory().toString() + "/" + ttsDirName;
        }
        ensureDirectory(ttsDir);
        // With false, each file is copied only when it is absent at its destination.
        boolean isCover = false;
        copyAssetFile(isCover, femaleModelFileName, ttsDir + "/" + femaleModelFileName);
        copyAssetFile(isCover, maleModelFileName, ttsDir + "/" + maleModelFileName);
        copyAssetFile(isCover, textModelFileName, ttsDir + "/" + textModelFileName);
        copyAssetFile(isCover, licenseFileName, ttsDir + "/" + licenseFileName);
    }

    /**
     * 如果文件夹不存在 就新建一个
     *
     * @param dirPath 文件夹路径
     */
    private void ensureDirectory(String dirPath) {
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 将Asset目录下的资源文件拷贝到sd卡中
     *
     * @param isCover    表示如果sd卡中已存在时，是否覆盖
     * @param sourceFile asset文件下文件的路径
     * @param destFile   sd卡中的目标路径
     */
    private void copyAssetFile(boolean isCover, String sourceFile, String destFile) {
        File file = new File(destFile);
        // Copies when overwriting is requested or when the destination is missing; otherwise the
        // existing copy is kept.
        if (isCover || (!isCover && !file.exists())) {
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                is = context.getResources().getAssets().open(sourceFile);
                String path = destFile;
                fos = new FileOutputStream(path);
                byte[] buffer = new byte[1024];
                int size = 0;
                // read returns -1 at end of stream, which ends the loop; a zero-length read writes
                // nothing and continues.
                while ((size = is.read(buffer, 0, 1024)) >= 0) {
                    fos.write(buffer, 0, size);
                }
            } catch (FileNotFoundException e) {
                // Failures are only printed; setup carries on, and the engine is later given a
                // path whose file may be missing.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Each stream is closed in its own try block, so a failing close of one does not
                // skip the other.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 初始化语音合成
     */
    private void initSynthesizer() {
        synthesizer = SpeechSynthesizer.getInstance();
        synthesizer.setContext(context);
        // 文本模型文件路径 (离线引擎使用)
        synthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, ttsDir + "/" + textModelFileName);
        // 声学模型文件路径 (离线引擎使用)
        synthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, ttsDir + "/" + femaleModelFileName);
        // 本地授权文件路径
        synthesizer.setParam(SpeechSynthesizer.PARAM_TTS_LICENCE_FILE, ttsDir + "/" + licenseFileName);

        // 请替换为语音开发者平台上注册应用得到的App ID
        synthesizer.setAppId("YOUR_APP_ID");
        synthesizer.setApiKey("YOUR_API_KEY", "YOUR_SECRET_KEY");
        // 发音人'0'：普通女声
        synthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");
        // Mixed mode lets the engine combine online synthesis with the offline model files set
        // above.
        synthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);

        // 鉴权
        AuthInfo authInfo = synthesizer.auth(TtsMode.MIX);
        // The auth result is only logged; initTts below runs whether or not authentication
        // succeeded.
        if (authInfo.isSuccess()) {
            log("auth success");
        } else {
            String errorMsg = authInfo.getTtsError().getDetailMessage();
            log("auth failed errorMsg=" + errorMsg);
        }
        // 以混合模式初始化语音合成
        synthesizer.initTts(TtsMode.MIX);

        // 打印引擎版本信息
        logEngineInfo();
    }

    /**
     * 打印引擎信息
     */
    private void logEngineInfo() {
        // Logs engine versions and the model info of the text model and the female voice model the
        // engine was given.
        log("EngineVersioin=" + SynthesizerTool.getEngineVersion());
        log("EngineInfo=" + SynthesizerTool.getEngineInfo());
        log("textModelInfo=" + SynthesizerTool.getModelInfo(ttsDir + "/" + textModelFileName));
        log("speechModelInfo=" + SynthesizerTool.getModelInfo(ttsDir + "/" + femaleModelFileName));
    }

    private void log(String message) {
        LogUtils.logInfo(message);
    }
}
