// Stands in for the iFlytek speech SDK's parameter names.
package com.iflytek.cloud;

public class SpeechConstant {
    public static final String VOICE_NAME = "voice_name";
}
