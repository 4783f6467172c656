/*
 * Gives each menu screen a stage sized to the world constants: show() creates it and dispose()
 * frees it, so show() must run before render() or dispose() reads the field. Each frame clears to
 * white, then advances and draws the stage.
 */
package com.welverex.game.ubongo.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.welverex.game.ubongo.constants.UbongoConstants;

/**
 * Base of the menu screens: a 960x640 stage made in show(), acted and drawn every frame.
 */
public abstract class AbstractScreen implements Screen {

	protected Stage stage;

	@Override
	public void show() {
		// The third argument keeps the world's aspect ratio when the stage is fitted to the
		// screen.
		stage = new Stage(UbongoConstants.WorldWidth, UbongoConstants.WorldHeight, true);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		stage.dispose();
	}
}
