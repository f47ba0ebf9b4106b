package net.dravator.jssdk;

/**
 * The base of the voice results (recording, playing) a page gets back through the bridge.
 */
public class JsVoice {
}
