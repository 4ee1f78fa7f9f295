/*
 * Fills the screen with a VideoView that plays the path in the "url" extra.
 */
package com.galvara.sportslivebd.activites

import android.os.Bundle
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity

/**
 * Plays the stream in its "url" extra.
 */
class PlayActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val videoView = VideoView(this)
        setContentView(videoView)
        videoView.setVideoPath(intent.getStringExtra("url"))
        // VideoView holds this start until the stream is prepared.
        videoView.start()
    }
}
