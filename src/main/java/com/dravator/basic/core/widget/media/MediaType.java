package com.dravator.basic.core.widget.media;

/**
 * 列表音频播放器播放的内容类型
 */
public enum MediaType {
    // 音频新闻
    audio,
    // 语音播报（文字转语音）
    voice,
    // 广播电视频道
    rftMedia
}
