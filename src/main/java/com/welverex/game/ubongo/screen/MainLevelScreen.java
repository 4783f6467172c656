/*
 * Shows the three difficulty modes as large buttons in a row, slides that row one slot at a time
 * with the arrow buttons, and opens the level list of whichever mode is clicked. The buttons sit
 * 423 units apart starting at x 308, so only one is in the centre slot at a time, and position
 * counts how many slots the row has moved left (0, -1 or -2). The on-screen back button and the
 * device back key both return to the menu. Everything is built in show on the inherited stage,
 * which then receives all input.
 */
package com.welverex.game.ubongo.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.welverex.game.ubongo.UbongoGame;
import com.welverex.game.ubongo.constants.Assets;
import com.welverex.game.ubongo.world.AudioManager;
import com.welverex.game.ubongo.world.LevelManager;

public class MainLevelScreen extends AbstractScreen {
    UbongoGame ubongoGame;
    Button easy, medium, hard;
    /**
     * Distance between neighbouring mode buttons and the length of each slide; both the starting x
     * positions and every moveBy use it, which keeps the row aligned to the centre slot.
     */
    float moveXOffset = 423;
    /**
     * 0 puts easy in the centre slot, -1 medium, -2 hard.
     */
    int position = 0;

    public MainLevelScreen(UbongoGame ubongoGame) {
        this.ubongoGame = ubongoGame;
    }


    @Override
    public void show() {
        super.show();
        easy = new Button(new TextureRegionDrawable(Assets.instance.textureRegion.mode_easy_nor), new TextureRegionDrawable(Assets.instance.textureRegion.mode_easy_sel));
        easy.setSize(342, 342);
        easy.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AudioManager.Instance.playSound(Assets.instance.assetSounds.sound_select,1);
                ubongoGame.startSubLevelScreen(LevelManager.LEVEL_NOR);
                super.clicked(event, x, y);
            }
        });
        easy.setPosition(308, 180);
        stage.addActor(easy);

        medium = new Button(new TextureRegionDrawable(Assets.instance.textureRegion.mode_medium_nor), new TextureRegionDrawable(Assets.instance.textureRegion.mode_medium_sel));
        medium.setSize(342, 342);
        // Starts one offset right of easy (x 731) and hard two offsets (x 1154), so they stay off
        // the centre slot until slid in.
        medium.setPosition(moveXOffset + 308, 180);
        medium.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AudioManager.Instance.playSound(Assets.instance.assetSounds.sound_select,1);
                ubongoGame.startSubLevelScreen(LevelManager.LEVEL_MED);
            }
        });
        stage.addActor(medium);

        hard = new Button(new TextureRegionDrawable(Assets.instance.textureRegion.mode_hard_nor), new TextureRegionDrawable(Assets.instance.textureRegion.mode_hard_sel));
        hard.setSize(342, 342);
        hard.setPosition(moveXOffset * 2 + 308, 180);
        hard.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AudioManager.Instance.playSound(Assets.instance.assetSounds.sound_select,1);
                ubongoGame.startSubLevelScreen(LevelManager.LEVEL_HARD);
            }
        });
        stage.addActor(hard);

        Button btnLeft = new Button(new TextureRegionDrawable(Assets.instance.textureRegion.arrow_left_nor), new TextureRegionDrawable(Assets.instance.textureRegion.arrow_left_sel));
        btnLeft.setSize(70, 58);
        btnLeft.setPosition(27, 289);
        btnLeft.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AudioManager.Instance.playSound(Assets.instance.assetSounds.sound_select,1);
                moveAllButtonLeft();
            }
        });
        stage.addActor(btnLeft);

        Button btnRight = new Button(new TextureRegionDrawable(Assets.instance.textureRegion.arrow_right_nor), new TextureRegionDrawable(Assets.instance.textureRegion.arrow_right_sel));
        btnRight.setSize(70, 58);
        btnRight.setPosition(862, 289);
        btnRight.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AudioManager.Instance.playSound(Assets.instance.assetSounds.sound_select,1);
                moveAllButtonRight();
            }
        });
        stage.addActor(btnRight);

        Button btnBack = new Button(new TextureRegionDrawable(Assets.instance.textureRegion.btn_back_nor), new TextureRegionDrawable(Assets.instance.textureRegion.btn_back_sel));
        btnBack.setSize(70, 71);
        btnBack.setPosition(27, 21);
        btnBack.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AudioManager.Instance.playSound(Assets.instance.assetSounds.sound_select,1);
                ubongoGame.startMenuScreen();
            }
        });
        stage.addActor(btnBack);

        // The stage takes all input, so the buttons' click listeners receive taps.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        // The device back key is polled in render rather than handled by a listener, and it leads
        // to the menu just as the back button does.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            keyBackPressed(); // 响应返回键后的操作
        }
    }

    private void keyBackPressed() {
        ubongoGame.startMenuScreen();
    }

    /**
     * The right arrow slides the row left by one offset to bring the next harder mode into the
     * centre; for example, from 0 medium moves from 731 to 308. At -2 the decrement to -3 is
     * undone and nothing moves.
     */
    private void moveAllButtonRight() {
        position--;
        if (position == -3)
            position++;
        else {
            // moveBy is relative, so taps made during a running slide add up and the row still
            // ends on a multiple of the offset; each button uses its own exp10 curve, so they
            // arrive at slightly different rates.
            easy.addAction(Actions.moveBy(-moveXOffset, 0, 0.5f, Interpolation.exp10));
            medium.addAction(Actions.moveBy(-moveXOffset, 0, 0.5f, Interpolation.exp10In));
            hard.addAction(Actions.moveBy(-moveXOffset, 0, 0.5f, Interpolation.exp10Out));
        }
    }

    /**
     * This mirrors moveAllButtonRight: position may not rise above 0, so at 0 the increment is
     * undone and easy stays centred; otherwise the row slides right by one offset with bounce
     * curves.
     */
    private void moveAllButtonLeft() {
        position++;
        if (position == 1)
            position--;
        else {
            easy.addAction(Actions.moveBy(moveXOffset, 0, 0.5f, Interpolation.bounce));
            medium.addAction(Actions.moveBy(moveXOffset, 0, 0.5f, Interpolation.bounceIn));
            hard.addAction(Actions.moveBy(moveXOffset, 0, 0.5f, Interpolation.bounceOut));
        }
    }


}
