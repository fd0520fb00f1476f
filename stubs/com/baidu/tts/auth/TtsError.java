// Stand-in for the Baidu TTS client (com.baidu.tts), a vendor engine not served by any registry: speaks through the platform TextToSpeech.
package com.baidu.tts.auth;

public class TtsError {
    private final String detailMessage;

    public TtsError(String detailMessage) {
        this.detailMessage = detailMessage;
    }

    public String getDetailMessage() {
        return detailMessage;
    }
}
