/*
 * Test screen: shows a progress bar from 0 to 60 in steps of 1 that advances by one each frame,
 * while the menu music plays on a loop from show.
 */
package com.welverex.game.ubongo.screen;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.welverex.game.ubongo.constants.Assets;
import com.welverex.game.ubongo.ui.ProgressBar;

public class TestScreen extends AbstractScreen {
    ProgressBar progressBar;

    @Override
    public void show() {
        super.show();

        ProgressBar.ProgressBarStyle progressBarStyle = new ProgressBar.ProgressBarStyle(
                new TextureRegionDrawable(Assets.instance.textureRegion.progress_bg),new TextureRegionDrawable(
                Assets.instance.textureRegion.loading_progress));
        progressBar = new ProgressBar(0,60,1,false,progressBarStyle);
        progressBar.setSize(500, 50);
        progressBar.setPosition(50,50);
        stage.addActor(progressBar);

        Music music_menu = Assets.instance.assetMusic.music_menu;
        music_menu.setLooping(true);
        music_menu.play();
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        // The value grows by one per rendered frame, not per second, so at 60 frames per second
        // the bar reaches 60 after about one second.
        progressBar.setValue(progressBar.getValue()+1);
    }
}
