/*
 * Binds one chat message row and, for audio messages, plays the audio on tap through a single
 * MediaPlayer shared by every row. Resource type 1 shows the picture and any other type shows the
 * text. Type 2 also makes the row clickable.
 */
package com.dravator.basic.rft.holder;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.MessageBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftChatAdapter;

import java.io.IOException;

/**
 * A message of the programme's interaction: who sent it and when, with its text, picture or audio
 * (a tap plays the audio).
 */
public class RftChatHolder extends BaseChannelHolder<RftChatAdapter, XYBaseViewHolder, MessageBean> {

    /**
     * Static, so a tap on any row releases whatever was playing before and at most one player
     * stays alive.
     */
    private static MediaPlayer player;

    public RftChatHolder(RftChatAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, MessageBean data, int position) {
        holder.setImgView(R.id.iv_left_comment, data.getUserIcon(), R.drawable.ic_user_default);
        holder.setText(R.id.tv_name, data.getUserName());
        holder.setText(R.id.tv_time, data.getCreatetime());
        if (data.getResourceType() == 1) {
            holder.setImgView(R.id.iv_picture, data.getResourceUrl(), R.drawable.vc_default_image_4_3);
        } else {
            holder.setText(R.id.tv_content, data.getContent());
        }
        if (data.getResourceType() == 2) {
            // The click listener is cleared for other types because a recycled row may still hold
            // the listener from an earlier audio message.
            holder.itemView.setOnClickListener(v -> play(data.getResourceUrl()));
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    private static void play(String url) {
        // Releasing the previous player stops its audio before the new one is created.
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        try {
            player.setDataSource(url);
            // prepareAsync loads the source without blocking, and start runs once the player
            // reports it is prepared.
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException e) {
            // On a bad URL or unreadable source the new player is released and the field cleared,
            // so the next play starts from nothing.
            player.release();
            player = null;
        }
    }
}
