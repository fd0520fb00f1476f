// Stand-in for the Baidu TTS client (com.baidu.tts), a vendor engine not served by any registry: speaks through the platform TextToSpeech.
package com.baidu.tts.client;

public enum TtsMode {
    /**
     * Only MIX here; the SDK also has ONLINE.
     */
    MIX
}
