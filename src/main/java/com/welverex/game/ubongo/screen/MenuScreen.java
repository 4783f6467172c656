/*
 * Builds the main menu on the inherited stage when the screen is shown. It adds an ad button on
 * two ad platforms and rate and share buttons that call the Android socialization manager. It also
 * adds a start button that opens the main level screen, and a settings button that slides hidden
 * music and sound toggles out and back in. Every button listener plays the select sound before
 * acting, and the toggles set their icons from the SettingsManager flags. Once show has wired
 * everything, render polls the back key each frame and passes it to the ad manager at most once a
 * second.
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
import com.welverex.game.ubongo.android.ADManager;
import com.welverex.game.ubongo.android.SocializationManager;
import com.welverex.game.ubongo.constants.Assets;
import com.welverex.game.ubongo.helpers.DeviceHelper;
import com.welverex.game.ubongo.world.AudioManager;
import com.welverex.game.ubongo.world.SettingsManager;

public class MenuScreen extends AbstractScreen {

    /**
     * Settings toggle for the menu music; it is a field because settingAction slides it and its
     * own click handler swaps its style.
     */
    Button music;

    Button sound;

    /**
     * Horizontal slide distances for the two toggles. Both start at x 29, so when shown the music
     * toggle ends at x 129 and the sound toggle at x 229, and settingAction moves them back by the
     * same amounts.
     */
    float moveMusicX = 100;

    float moveSoundX = 200;

    boolean isExit = false;

    /**
     * Time of the last handled back press in nanoseconds. It is set when the screen is
     * constructed, so a back press in the first second after construction is ignored.
     */
    long time = System.nanoTime();

    UbongoGame ubongo;

    public MenuScreen(UbongoGame ubongo) {
        this.ubongo = ubongo;
    }

    @Override
    public void show() {
        super.show();

        // The ad button exists only on the two ad platforms checked here; on any other platform
        // the menu has no ad entry.
        if (ubongo.androidObject.adManager.getPlatform() == ADManager.Platform.WANDOUJIA || ubongo.androidObject.adManager.getPlatform() == ADManager.Platform.GP) {
            Button ad = new Button(new TextureRegionDrawable(
                    Assets.instance.textureRegion.ad), new TextureRegionDrawable(
                    Assets.instance.textureRegion.ad));
            ad.setSize(113, 200);
            ad.setPosition(0, 400);
            ad.setScale(0.7f);
            ad.addListener(new ClickListener() {

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AudioManager.Instance
                            .playSound(
                                    Assets.instance.assetSounds.sound_select, 1);
                    if (DeviceHelper.isAndroid()) {
                        // The platform call runs only when DeviceHelper reports Android; anywhere
                        // else the click just plays the sound.
                        ubongo.androidObject.adManager.showPanelAd();
                    }
                }
            });
            stage.addActor(ad);
        }


        // Left column: settings, rate and share all sit at x 29, stacked 83 units apart at y 28,
        // 111 and 194. The right column below mirrors this at x 861.
        Button btn_setting = new Button(new TextureRegionDrawable(
                Assets.instance.textureRegion.btn_setting_nor), new TextureRegionDrawable(
                Assets.instance.textureRegion.btn_setting_sel));
        btn_setting.setSize(69, 72);
        btn_setting.setPosition(29, 28);
        btn_setting.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AudioManager.Instance
                        .playSound(
                                Assets.instance.assetSounds.sound_select, 1);
                // Opens or closes the tray of music and sound toggles.
                settingAction();

                super.clicked(event, x, y);
            }
        });
        stage.addActor(btn_setting);

        Button btn_rate = new Button(new TextureRegionDrawable(
                Assets.instance.textureRegion.btn_rate_nor), new TextureRegionDrawable(
                Assets.instance.textureRegion.btn_rate_sel));
        btn_rate.setSize(69, 72);
        btn_rate.setPosition(29, 111);
        btn_rate.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AudioManager.Instance
                        .playSound(
                                Assets.instance.assetSounds.sound_select, 1);
                if (DeviceHelper.isAndroid()) {
                    ubongo.androidObject.socializationManager.ratedApp();
                }
            }
        });
        stage.addActor(btn_rate);

        Button btn_share = new Button(new TextureRegionDrawable(
                Assets.instance.textureRegion.btn_share_nor), new TextureRegionDrawable(
                Assets.instance.textureRegion.btn_share_sel));
        btn_share.setSize(69, 72);
        btn_share.setPosition(29, 194);
        btn_share.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AudioManager.Instance
                        .playSound(
                                Assets.instance.assetSounds.sound_select, 1);
                if (DeviceHelper.isAndroid()) {
                    ubongo.androidObject.socializationManager
                            .shareOnSocialization(SocializationManager.Socializa.Default);
                }
            }
        });
        stage.addActor(btn_share);

        // The start button is added to the stage here, but its listener is attached near the end
        // of show, after the toggles are built.
        Button start = new Button(new TextureRegionDrawable(
                Assets.instance.textureRegion.btn_start_nor),
                new TextureRegionDrawable(Assets.instance.textureRegion.btn_start_sel));
        start.setSize(129, 129);
        start.setPosition(416, 81);

        stage.addActor(start);
        Button btn_twitter = new Button(new TextureRegionDrawable(
                Assets.instance.textureRegion.btn_twitter_nor), new TextureRegionDrawable(
                Assets.instance.textureRegion.btn_twitter_sel));
        btn_twitter.setSize(69, 72);
        btn_twitter.setPosition(861, 111);
        btn_twitter.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AudioManager.Instance
                        .playSound(
                                Assets.instance.assetSounds.sound_select, 1);
                if(DeviceHelper.isAndroid()){
                    ubongo.androidObject.socializationManager
                            .shareOnSocialization(SocializationManager.Socializa.Twitter);
                    // On Android a Twitter share also asks the ad manager for its chaping ad
                    // straight after the share call.
                    ubongo.androidObject.adManager.showChapingADs();
                }
            }
        });
        stage.addActor(btn_twitter);
        Button btn_facebook = new Button(new TextureRegionDrawable(
                Assets.instance.textureRegion.btn_facebook_nor), new TextureRegionDrawable(
                Assets.instance.textureRegion.btn_facebook_sel));
        btn_facebook.setSize(69, 72);
        btn_facebook.setPosition(861, 28);
        btn_facebook.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AudioManager.Instance
                        .playSound(
                                Assets.instance.assetSounds.sound_select, 1);
                if(DeviceHelper.isAndroid()){
                    ubongo.androidObject.socializationManager
                            .shareOnSocialization(SocializationManager.Socializa.FaceBook);
                }
            }
        });
        stage.addActor(btn_facebook);
        Button btn_g = new Button(new TextureRegionDrawable(
                Assets.instance.textureRegion.btn_gplus_nor), new TextureRegionDrawable(
                Assets.instance.textureRegion.btn_gplus_sel));
        btn_g.setSize(69, 72);
        btn_g.setPosition(861, 194);
        btn_g.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AudioManager.Instance
                        .playSound(
                                Assets.instance.assetSounds.sound_select, 1);
                if(DeviceHelper.isAndroid()){
                ubongo.androidObject.socializationManager
                        .shareOnSocialization(SocializationManager.Socializa.G);
                }
            }
        });
        stage.addActor(btn_g);
        // Each toggle gets an active and an inactive style, built once per show and captured by
        // its listener, so a click only swaps styles.
        Button.ButtonStyle musicActive = new Button.ButtonStyle(new TextureRegionDrawable(
                Assets.instance.textureRegion.btn_music_active_nor), new TextureRegionDrawable(
                Assets.instance.textureRegion.btn_music_active_sel), null);
        Button.ButtonStyle musicNoActive = new Button.ButtonStyle(new TextureRegionDrawable(
                Assets.instance.textureRegion.btn_music_inactive_nor), new TextureRegionDrawable(
                Assets.instance.textureRegion.btn_music_inactive_sel), null);
        // The button is built with the active style and then corrected from the saved flag, so the
        // first frame already shows the current setting.
        music = new Button(musicActive);

        if (SettingsManager.isMusicOn) {
            music.setStyle(musicActive);
        } else {
            music.setStyle(musicNoActive);
        }
        // The toggle is hidden and placed at the settings button's position until settingAction
        // slides it out.
        music.setVisible(false);
        music.setSize(69, 72);
        music.setPosition(29, 28);
        music.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AudioManager.Instance
                        .playSound(
                                Assets.instance.assetSounds.sound_select, 1);
                // Unlike the sound toggle, this handler does not write SettingsManager itself. It
                // picks pause or continue from the current flag and sets the icon to the opposite
                // state.
                if (SettingsManager.isMusicOn) {
                    AudioManager.Instance.pauseMusic(
                            Assets.instance.assetMusic.music_menu);
                    music.setStyle(musicNoActive);
                } else {
                    AudioManager.Instance.continueMusic(
                            Assets.instance.assetMusic.music_menu);
                    music.setStyle(musicActive);
                }
            }
        });
        stage.addActor(music);

        Button.ButtonStyle soundActive = new Button.ButtonStyle(new TextureRegionDrawable(
                Assets.instance.textureRegion.btn_sound_active_nor), new TextureRegionDrawable(
                Assets.instance.textureRegion.btn_sound_active_sel), null);
        Button.ButtonStyle soundNoActive = new Button.ButtonStyle(new TextureRegionDrawable(
                Assets.instance.textureRegion.btn_sound_inactive_nor), new TextureRegionDrawable(
                Assets.instance.textureRegion.btn_sound_inactive_sel), null);
        sound = new Button(soundActive);
        // Same starting state as the music toggle: hidden at x 29, y 28, waiting for
        // settingAction.
        sound.setVisible(false);
        sound.setSize(69, 72);
        sound.setPosition(29, 28);
        if (SettingsManager.isSoundOn) {
            sound.setStyle(soundActive);
        } else {
            sound.setStyle(soundNoActive);
        }
        sound.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AudioManager.Instance
                        .playSound(
                                Assets.instance.assetSounds.sound_select, 1);
                // The flag is flipped first and then read again, so the icon matches whatever
                // SettingsManager holds after the call.
                SettingsManager.setSound(!SettingsManager.isSoundOn);
                if (SettingsManager.isSoundOn) {
                    sound.setStyle(soundActive);
                } else {
                    sound.setStyle(soundNoActive);
                }
            }
        });
        stage.addActor(sound);


        start.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                AudioManager.Instance.playSound(
                        Assets.instance.assetSounds.sound_select, 1);
                ubongo.startMainLevelScreen();

                super.clicked(event, x, y);
            }
        });


        // Routes input to the stage so the listeners above receive clicks; this is done last,
        // after every actor has been added.
        Gdx.input.setInputProcessor(stage);
    }

    /**
     * Slides the two toggles out from the settings button, or back in and hides them. The moves
     * are relative, so positions stay correct only while out and in alternate: opening adds 100
     * and 200 to x and closing subtracts the same. Only the music toggle's actions are checked,
     * which covers both because the two moves share the 0.5 second duration.
     */
    private void settingAction() {
        // A tap while the toggles still slide is ignored, so no second relative move is queued.
        if (music.getActions().size > 0)
            return;
        // When opening, the toggles become visible before they move, so they are seen sliding out.
        if (music.isVisible() == false) {
            music.setVisible(true);
            music.addAction(Actions.moveBy(moveMusicX, 0, 0.5f,
                    Interpolation.circle));
            sound.setVisible(true);
            sound.addAction(Actions.moveBy(moveSoundX, 0, 0.5f,
                    Interpolation.circle));
        } else {
            // When closing, each toggle stays visible during its slide and is hidden only after
            // its move ends, through a run action queued in the same sequence.
            music.addAction(Actions.sequence(Actions.moveBy(-moveMusicX, 0,
                    0.5f, Interpolation.circle), Actions.run(new Runnable() {

                @Override
                public void run() {
                    music.setVisible(false);
                }
            })));
            sound.addAction(Actions.sequence(Actions.moveBy(-moveSoundX, 0,
                    0.5f, Interpolation.circle), Actions.run(new Runnable() {

                @Override
                public void run() {
                    sound.setVisible(false);
                }
            })));
        }
    }

    @Override
    public void render(float delta) {
        // The inherited render draws the stage before the key check.
        super.render(delta);

        // The key is polled every frame rather than handled as an event, so a held key would
        // trigger on every frame without the throttle in keyBackPressed.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            keyBackPressed();
        }
    }

    private void keyBackPressed() {
        // handle the back key at most once per second
        if (Gdx.input.isKeyPressed(Input.Keys.BACK) && System.nanoTime() - time > 1000000000.0f) {

            // The ad manager decides what a back press does. Time is reset only when a press is
            // handled, so a key held from t=0 is handled at 0, then on the first frame past 1 s,
            // then past 2 s.
            ubongo.androidObject.adManager.onBackPress();
            time = System.nanoTime();
        }
    }

}
