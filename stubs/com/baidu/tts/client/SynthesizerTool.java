// Stand-in for the Baidu TTS client (com.baidu.tts), a vendor engine not served by any registry: speaks through the platform TextToSpeech.
package com.baidu.tts.client;

import java.io.File;

public class SynthesizerTool {

    public static String getEngineVersion() {
        // Fixed here, not the vendor engine's version.
        return "platform";
    }

    public static String getEngineInfo() {
        return "android.speech.tts.TextToSpeech";
    }

    /** The vendor model files are not read; this tells whether one is in place. */
    public static String getModelInfo(String modelPath) {
        return new File(modelPath).exists() ? modelPath : "";
    }
}
