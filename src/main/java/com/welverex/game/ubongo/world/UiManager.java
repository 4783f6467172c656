/*
 * Runs the in-game HUD: one scene2d Stage holding the board backdrop, the piece controls (rotate,
 * flip), the check button, pause, a timer bar, two paid helper buttons and a gold counter. Button
 * listeners reach into ShapeRender for the pieces and into GameScreen for state changes, while the
 * PreferencesManager singleton holds the gold that the paid buttons spend. The constructor builds
 * everything and registers the stage with the caller's InputMultiplexer. render must then be
 * called once per frame: it draws the stage, advances the timer only while the game is in PLAY,
 * and steps the displayed gold.
 */
package com.welverex.game.ubongo.world;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.welverex.game.ubongo.constants.Assets;
import com.welverex.game.ubongo.constants.UbongoConstants;
import com.welverex.game.ubongo.helpers.DeviceHelper;
import com.welverex.game.ubongo.helpers.TimeHelper;
import com.welverex.game.ubongo.screen.GameScreen;
import com.welverex.game.ubongo.ui.GrassLand;
import com.welverex.game.ubongo.ui.ProgressBar;
import com.welverex.game.ubongo.ui.TextProgressBar;
import com.welverex.game.ubongo.ui.gamecell.BaseShape;

public class UiManager {

    /**
     * Shared preferences singleton; the paid buttons spend gold through deleteGold, and render
     * reads getCurrentGold to update the counter.
     */
    PreferencesManager manager = PreferencesManager.getInstance();
    /**
     * Source of the piece actors that rotate and flip walk over, and of the background that the
     * check button tests.
     */
    ShapeRender shapeRender;
    GameScreen gameScreen;
    /**
     * Counts elapsed seconds; its secondsTime feeds the progress bar in render and is wound back
     * by the add-time button.
     */
    TimeHelper timeHelper;
    Stage stage;
    Button rotate;
    Button flip;
    Button ubongo;
    Button pause;
    ProgressBar progressBar;
    TextProgressBar textProgressBar;

    Button addtime;
    Button delete;

    Image gold;
    Button addGold;
    /**
     * Gold value shown on screen, which trails the stored amount by at most one coin per frame
     * instead of jumping to it.
     */
    private  int currentGold;
    Label goldLabel;

    public UiManager(final ShapeRender shapeRender, final GameScreen gameScreen, InputMultiplexer multiplexer) {

        this.shapeRender = shapeRender;
        this.gameScreen = gameScreen;
        timeHelper = new TimeHelper();
        // Fixed virtual size from UbongoConstants, so every setPosition below is in world units
        // rather than device pixels.
        stage = new Stage(UbongoConstants.WorldWidth, UbongoConstants.WorldHeight, false);

        // Added first so it sits behind every later actor, since scene2d draws actors in insertion
        // order.
        Image bg = new Image(Assets.instance.textureRegion.menuBg);
        bg.setFillParent(true);
        bg.setPosition(0, 0);
        stage.addActor(bg);
        GrassLand grassland = new GrassLand(Assets.instance.textureRegion.greenland);
        stage.addActor(grassland);
        rotate = new Button(new TextureRegionDrawable(Assets.instance.textureRegion.rotation_nor), new TextureRegionDrawable(Assets.instance.textureRegion.rotation_sel));
        rotate.setPosition(82, 40);
        stage.addActor(rotate);
        rotate.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {

                AudioManager.Instance.playSound(Assets.instance.assetSounds.sound_select, 1.0f);
                // Acts on every BaseShape whose isClick flag is set, not just one; with no flagged
                // piece the click only plays the sound.
                Array<Actor> actors = shapeRender.getActors();
                for (Actor actor : actors) {
                    if (actor instanceof BaseShape) {
                        BaseShape baseShape = (BaseShape) actor;
                        if (baseShape.isClick == true) {

                            baseShape.rotateChildren();
                        }
                    }
                }
                super.clicked(event, x, y);
            }
        });

        flip = new Button(new TextureRegionDrawable(Assets.instance.textureRegion.turn_nor), new TextureRegionDrawable(Assets.instance.textureRegion.turn_sel));
        flip.setPosition(219, 40);
        stage.addActor(flip);
        flip.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {

                AudioManager.Instance.playSound(Assets.instance.assetSounds.sound_select, 1.0f);
                // Same selection rule as rotate: each BaseShape with isClick true is flipped.
                Array<Actor> actors = shapeRender.getActors();
                for (Actor actor : actors) {
                    if (actor instanceof BaseShape) {
                        BaseShape baseShape = (BaseShape) actor;
                        if (baseShape.isClick == true) {

                            baseShape.flipChildren();
                        }
                    }
                }
                super.clicked(event, x, y);
            }
        });
        ubongo = new Button(new TextureRegionDrawable(Assets.instance.textureRegion.ubongo_nor), new TextureRegionDrawable(Assets.instance.textureRegion.ubongo_pressed));
        ubongo.setPosition(704, 30);
        stage.addActor(ubongo);
        ubongo.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {

                AudioManager.Instance.playSound(Assets.instance.assetSounds.sound_select, 1.0f);
                // GameSuccess runs only when background.ubongo() reports true; otherwise the press
                // has no effect beyond the sound.
                if (shapeRender.background.ubongo()) {

                        gameScreen.GameSuccess();
                }
                super.clicked(event, x, y);
            }
        });

        pause = new Button(new TextureRegionDrawable(Assets.instance.textureRegion.pause_nor), new TextureRegionDrawable(Assets.instance.textureRegion.pause_sel));
        pause.setPosition(27, 546);
        stage.addActor(pause);
        pause.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {

                AudioManager.Instance.playSound(Assets.instance.assetSounds.sound_select, 1.0f);
                // Pauses the game before asking the ad manager to show its ad.
                gameScreen.GamePause();
                gameScreen.ubongo.androidObject.adManager.showChapingADs();
                super.clicked(event, x, y);
            }
        });

        ProgressBar.ProgressBarStyle barStyle = new ProgressBar.ProgressBarStyle(new TextureRegionDrawable(Assets.instance.textureRegion.progress_bg), new TextureRegionDrawable(Assets.instance.textureRegion.loading_progress));
        Label.LabelStyle labelStyle = new Label.LabelStyle(Assets.instance.assetFonts.scoreFontSmall, Color.WHITE);
        int time;
        // Time limit by difficulty: LEVEL_NOR gets 60, LEVEL_MED 120, any other level 200. The bar
        // runs from 0 to that limit in steps of 1.
        if (gameScreen.levelMap == LevelManager.LEVEL_NOR) {
            time = 60;
        } else if (gameScreen.levelMap == LevelManager.LEVEL_MED) {
            time = 120;
        } else {
            time = 200;
        }

        textProgressBar = new TextProgressBar(0, time, 1, false, barStyle, labelStyle);
        textProgressBar.setSize(408, 34);
        textProgressBar.setPosition(170, 580);
        // Called by the progress bar on finish, which turns running out of time into a failed
        // game.
        textProgressBar.setProgressReading(new ProgressBar.onProgressReadingListener() {
            @Override
            public void finish() {

                gameScreen.GameFailed();
            }
        });
        stage.addActor(textProgressBar);

        //增加tiem
        addtime = new Button(new TextureRegionDrawable(Assets.instance.textureRegion.Store_clock), new TextureRegionDrawable(Assets.instance.textureRegion.Store_clock));
        addtime.setPosition(860, 350);
        addtime.setSize(71, 73);
        addtime.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AudioManager.Instance.playSound(Assets.instance.assetSounds.sound_select, 1.0f);
                // Press feedback: the button grows by 5 over 0.01s, and the purchase runs only
                // after that, in the same step that snaps the size back.
                addtime.addAction(Actions.sequence(
                        Actions.sizeBy(5, 5, 0.01f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {

                                addtime.addAction(Actions.sizeBy(-5, -5));
                                // Costs 100 gold; when deleteGold reports false the player gets
                                // the not-enough-gold message and the timer is untouched.
                                if (!manager.deleteGold(100)) {

                                    showAddGoldDialog();

                                } else {

                                    // Winding back the elapsed seconds gives the player more time
                                    timeHelper.secondsTime -= 60;
                                    // Clamp keeps elapsed time from going negative. For example,
                                    // at 45 elapsed seconds, 45 - 60 = -15 becomes 0, so a
                                    // purchase early in the round gives back less than a full
                                    // minute.
                                    if (timeHelper.secondsTime < 0) {

                                        timeHelper.secondsTime = 0;
                                    }
                                }
                            }
                        })
                ));

            }
        });

        stage.addActor(addtime);

        //增加删除
        delete = new Button(new TextureRegionDrawable(Assets.instance.textureRegion.Store_delete), new TextureRegionDrawable(Assets.instance.textureRegion.Store_delete));
        delete.setPosition(860, 250);
        delete.setSize(71, 73);
        delete.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AudioManager.Instance.playSound(Assets.instance.assetSounds.sound_select, 1.0f);

                delete.addAction(Actions.sequence(
                        Actions.sizeBy(5, 5, 0.01f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {

                                delete.addAction(Actions.sizeBy(-5, -5));
                                // deleteGold(200) is always called first. The dialog shows only
                                // when it reports false and isShapeRemove() is also true; in every
                                // other case PropRemove runs.
                                if (!manager.deleteGold(200) && gameScreen.isShapeRemove()) {

                                    showAddGoldDialog();
                                } else {

                                    gameScreen.PropRemove();

                                }
                            }
                        })
                ));

            }
        });
         // The remove button is shown only if isShapeRemove() holds when the HUD is built; it is
         // not re-checked later.
         if(gameScreen.isShapeRemove()){
        stage.addActor(delete);
         }

        //gold

        gold = new Image(Assets.instance.textureRegion.Store_coin_bg);
        // Coin backdrop; goldLabel and the plus button are positioned on top of it.
        gold.setPosition(600,570);
        stage.addActor(gold);


        addGold = new Button(new TextureRegionDrawable(Assets.instance.textureRegion.Store_plus_btn), new TextureRegionDrawable(Assets.instance.textureRegion.Store_plus_btn));
        addGold.setPosition(798,584);
        addGold.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                AudioManager.Instance.playSound(Assets.instance.assetSounds.sound_select, 1.0f);
                addGold.addAction(Actions.sequence(Actions.sizeBy(5, 5, 0.01f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        addGold.addAction(Actions.sizeBy(-5, -5));
                        // The plus button adds no gold itself; it opens the ad manager's offer
                        // wall after the same grow-and-shrink press effect.
                        gameScreen.ubongo.androidObject.adManager.showTapJoyOfferWalls();
                    }
                })));
            }
        });
        stage.addActor(addGold);

        Label.LabelStyle style = new Label.LabelStyle(Assets.instance.assetFonts.gold, Color.WHITE);
        // Starts the counter at the stored amount, so there is no count-up on the first frame.
        currentGold = manager.getCurrentGold();
        goldLabel = new Label(currentGold + "",style);
        goldLabel.setPosition(673, 578);

        stage.addActor(goldLabel);

        // Without this the stage gets no touches and none of the buttons respond.
        multiplexer.addProcessor(stage);
    }


    public void render() {

        // act runs before draw so queued press actions and listener effects show in the same
        // frame.
        stage.act();
        stage.draw();
        // The timer advances only in PLAY, so pausing or finishing freezes the bar where it is.
        if (gameScreen.gameState == GameScreen.GameState.PLAY) {

            timeHelper.currentSecondIncrease();
            textProgressBar.setValue(timeHelper.secondsTime);
        }

        // Move the displayed gold one coin per frame toward the stored amount
        if(currentGold==manager.getCurrentGold()) {

            // When the values match, this reassigns the same value and leaves the counter
            // unchanged.
            currentGold = manager.getCurrentGold();
        }else if(manager.getCurrentGold()>currentGold){

            // With 100 shown and 105 stored, the label reads 101 to 105 over the next five frames.
            // After a 100-coin spend it counts down for 100 frames.
            currentGold++;

        }else{
            currentGold--;
        }
        // Rewritten every frame, even when the value has not changed.
        goldLabel.setText(currentGold+"");

    }

    public int getStarNum() {

        // The star rating is derived by the progress bar from its current reading, so it reflects
        // elapsed time.
        return textProgressBar.getStarNum();
    }

    private void showAddGoldDialog() {


        // The message appears only on Android; on other platforms a failed purchase gives no
        // feedback.
        if (DeviceHelper.isAndroid()) {
            String toast;
            // The language code must equal "zh" exactly for the Chinese text; any other value,
            // including regional variants, gets the English message.
            if (gameScreen.ubongo.androidObject.adManager.getLocalLanguage().equals("zh")) {
                toast = "金币不足！";

            } else {
                toast = "Sorry ! Do not have enough gold COINS!";
            }
            gameScreen.ubongo.androidObject.viewManager.showToast(toast);
        }

    }
}
