/*
 * Shows the level grid for one named level group. A LevelScreenHelper builds the grid on the
 * inherited stage, the left and right arrows page it through that helper, and a back button
 * returns to the main level screen. Each button plays the select sound before acting. Input is
 * routed to the stage at the end of show, and render draws table debug outlines on top of the
 * normal frame.
 */
package com.welverex.game.ubongo.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.welverex.game.ubongo.UbongoGame;
import com.welverex.game.ubongo.constants.Assets;
import com.welverex.game.ubongo.world.AudioManager;
import com.welverex.game.ubongo.world.LevelScreenHelper;

public class SubLevelScreen extends AbstractScreen {

    LevelScreenHelper levelScreenHelper;

    UbongoGame ubongoGame;

    String levelName;

    Table table;

    public SubLevelScreen(UbongoGame ubongoGame, String levelName) {
        this.ubongoGame = ubongoGame;
        this.levelName = levelName;
    }

    @Override
    public void show() {
        super.show();


        // The helper is created after super.show, each time the screen is shown. levelName fills
        // two of its arguments, and the numeric layout values are passed through unchanged.
        levelScreenHelper = new LevelScreenHelper(
                new TextureRegionDrawable(Assets.instance.textureRegion.Select2_bg), stage,
                Assets.instance.assetFonts.menuFont, 5, 2, 102, 86, levelName,ubongoGame,levelName);

        Button btnLeft = new Button(new TextureRegionDrawable(
                Assets.instance.textureRegion.arrow_left_nor),new TextureRegionDrawable(
                Assets.instance.textureRegion.arrow_left_sel));
        btnLeft.setSize(70, 58);
        btnLeft.setPosition(27, 289);
        btnLeft.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AudioManager.Instance.playSound(
                        Assets.instance.assetSounds.sound_select, 1);
                // Paging is left to the helper; the screen keeps no page index of its own.
                levelScreenHelper.moveLeft();
            }
        });
        stage.addActor(btnLeft);

        Button btnRight = new Button(new TextureRegionDrawable(
                Assets.instance.textureRegion.arrow_right_nor),new TextureRegionDrawable(
                Assets.instance.textureRegion.arrow_right_sel));
        btnRight.setSize(70, 58);
        btnRight.setPosition(862, 289);
        btnRight.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AudioManager.Instance.playSound(
                        Assets.instance.assetSounds.sound_select, 1);
                levelScreenHelper.moveRight();
            }
        });
        stage.addActor(btnRight);

        Button btnBack = new Button(new TextureRegionDrawable(
                Assets.instance.textureRegion.btn_back_nor),new TextureRegionDrawable(
                Assets.instance.textureRegion.btn_back_sel));
        btnBack.setSize(70, 71);
        btnBack.setPosition(27, 21);
        btnBack.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AudioManager.Instance.playSound(
                        Assets.instance.assetSounds.sound_select, 1);
                // Back always goes to the main level screen, whichever screen came before.
                ubongoGame.startMainLevelScreen();
            }
        });
        stage.addActor(btnBack);

        // Input reaches the arrows and back button only once the stage is the input processor, so
        // this runs after every actor is added.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        // Called after super.render, so the debug outlines of the tables in the stage are drawn
        // over the finished frame.
        Table.drawDebug(stage);
    }

}
