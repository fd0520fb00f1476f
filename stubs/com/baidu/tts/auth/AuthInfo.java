// Stand-in for the Baidu TTS client (com.baidu.tts), a vendor engine not served by any registry: speaks through the platform TextToSpeech.
package com.baidu.tts.auth;

/**
 * Outcome of the engine's licence check; successful when there is no error.
 */
public class AuthInfo {
    private final TtsError ttsError;

    public AuthInfo(TtsError ttsError) {
        this.ttsError = ttsError;
    }

    public boolean isSuccess() {
        return ttsError == null;
    }

    public TtsError getTtsError() {
        return ttsError;
    }
}
