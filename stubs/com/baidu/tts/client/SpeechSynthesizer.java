// Stand-in for the Baidu TTS client (com.baidu.tts), a vendor engine not served by any registry: speaks through the platform TextToSpeech.
package com.baidu.tts.client;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.auth.TtsError;

import java.util.Locale;

/**
 * The vendor engine's model files, keys and speaker have no counterpart in the platform engine, so
 * the parameters are taken and left unused; speak() goes to the platform TextToSpeech in Chinese.
 */
public class SpeechSynthesizer {
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";
    public static final String PARAM_TTS_LICENCE_FILE = "tts_licence_file";
    public static final String PARAM_SPEAKER = "spk";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_DEFAULT = "MIX_MODE_DEFAULT";

    private static final SpeechSynthesizer INSTANCE = new SpeechSynthesizer();

    private Context context;
    private TextToSpeech textToSpeech;

    public static SpeechSynthesizer getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int setParam(String key, String value) {
        return 0;
    }

    public int setAppId(String appId) {
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    /** The vendor's licence check: this stand-in has no licence server and always refuses. */
    public AuthInfo auth(TtsMode mode) {
        return new AuthInfo(new TtsError("no licence server in this stand-in"));
    }

    public int initTts(TtsMode mode) {
        // Returns 0 before the platform engine is ready: Chinese is set only once the listener
        // reports SUCCESS, and speak() before then fails with the platform's ERROR (-1).
        textToSpeech = new TextToSpeech(context, status -> {
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech.setLanguage(Locale.CHINESE);
            }
        });
        return 0;
    }

    public int speak(String text) {
        return textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null);
    }
}
