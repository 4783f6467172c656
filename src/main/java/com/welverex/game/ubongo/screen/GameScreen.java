/*
 * Runs one puzzle level: it loads a tiled map picked by mode and level number, draws the UI, the
 * shapes and any open dialog each frame, and moves between play, pause, success and fail states.
 * show must run before render or any result method, since it builds the ShapeManager, ShapeRender
 * and UiManager they use. During play, input goes to a multiplexer holding the shape renderer.
 * Whenever a dialog opens, input is switched to the dialog helper, and continueGame switches it
 * back. A success grants gold for newly earned stars and saves progress through
 * PreferencesManager.
 */
package com.welverex.game.ubongo.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.welverex.game.ubongo.UbongoGame;
import com.welverex.game.ubongo.android.ADManager;
import com.welverex.game.ubongo.constants.Assets;
import com.welverex.game.ubongo.helpers.DeviceHelper;
import com.welverex.game.ubongo.helpers.DialogHelper;
import com.welverex.game.ubongo.helpers.Log;
import com.welverex.game.ubongo.world.AudioManager;
import com.welverex.game.ubongo.world.LevelManager;
import com.welverex.game.ubongo.world.PreferencesManager;
import com.welverex.game.ubongo.world.ShapeManager;
import com.welverex.game.ubongo.world.ShapeRender;
import com.welverex.game.ubongo.world.UiManager;

public class GameScreen implements Screen {
    public enum GameState {
        PLAY,
        PAUSE,
        SUCCESS,
        FAIL
    }
    public UbongoGame ubongo;

    public String levelMap;//关卡地图
    public String levelName;//关卡名
    /**
     * Level number within the mode; it is the suffix of the map file, and star counts are stored
     * under num - 1.
     */
    int num;//关卡数
    /**
     * Starts as PLAY; GamePause moves it to PAUSE and continueGame back, while GameSuccess and
     * GameFailed set the end states.
     */
    public GameState gameState;
    ShapeManager shapeManager;
    ShapeRender shapeRender;
    UiManager uiManager;
    DialogHelper dialogHelper;//弹出框


    /**
     * Built in show and active during play; GamePause, GameSuccess and GameFailed replace it with
     * the dialog helper, and continueGame restores it.
     */
    InputMultiplexer multiplexer;

    public GameScreen(UbongoGame ubongo, String levelMap, int num, String levelName) {
        this.ubongo = ubongo;
        this.levelMap = levelMap;
        this.levelName = levelName;
        this.num = num;
        dialogHelper = new DialogHelper(this);
        gameState = GameState.PLAY;
        Log.D(levelMap);
    }

    public GameScreen() {

    }


    @Override
    public void render(float delta) {
        // Clears to white, then draws the UI first and the dialog last so an open dialog lies on
        // top of the shapes.
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        uiManager.render();
        shapeRender.act();
        shapeRender.draw();
        dialogHelper.act();
        dialogHelper.draw();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            keyBackPressed(); // 响应返回建后的操作
            return;
        }

    }

    public void keyBackPressed() {
        backToMenu();
    }


    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        multiplexer = new InputMultiplexer();
        // The shape manager and the renderer refer to each other, so the renderer is created with
        // the manager and then handed back to it before the level loads.
        shapeManager = new ShapeManager();
        shapeRender = new ShapeRender(shapeManager, this);
        shapeManager.setShapeRender(shapeRender);
        // For example, a levelMap of m with num 5 loads data/map/m_5.tmx.
        shapeManager.loadLevel("data/map/" + levelMap + "_" + num + ".tmx");
        uiManager = new UiManager(shapeRender, this, multiplexer);
        multiplexer.addProcessor(shapeRender);
        Gdx.input.setInputProcessor(multiplexer);
        if (DeviceHelper.isAndroid())
            ubongo.androidObject.adManager.hideADViews();
    }

    public void GamePause() {
        // Pauses only from PLAY, so a pause during a success or fail dialog does not replace it;
        // input moves to the dialog so taps stop reaching the shapes.
        if (gameState == GameState.PLAY) {

            dialogHelper.showPauseDialog();
            gameState = GameState.PAUSE;
            Gdx.input.setInputProcessor(dialogHelper);
            if (DeviceHelper.isAndroid())
                ubongo.androidObject.adManager.showADViews();
        }
    }

    public void GameSuccess() {
        AudioManager.Instance.playSound(Assets.instance.assetSounds.sound_isgreat, 1);
        if (DeviceHelper.isAndroid())
            ubongo.androidObject.adManager.showADViews();
        gameState = GameState.SUCCESS;
        // Gold is 10 per star above the best stored for this level, for one to three stars: a best
        // of 1 and a new 3 gives 20, while a replay with 2 after a best of 2 gives 0.
        int gold = 0, preNum = PreferencesManager.getInstance().getLevelStarNum(levelName, num - 1);
        if (uiManager.getStarNum() == 3) {
            if (preNum == 3) gold = 0;
            else if (preNum == 2) gold = 10;
            else if (preNum == 1) gold = 20;
            else gold = 30;
        } else if (uiManager.getStarNum() == 2) {
            if (preNum == 3) gold = 0;
            else if (preNum == 2) gold = 0;
            else if (preNum == 1) gold = 10;
            else gold = 20;
        } else {
            if (preNum == 0) gold = 10;
            else gold = 0;
        }
        PreferencesManager.getInstance().addGold(gold);
        dialogHelper.showSuccessDialog(uiManager.getStarNum(), gold);

        // On level 40 this branch shows a toast, with its text chosen by ad platform; other levels
        // save progress below.
        if (num == 40) {
            if (ubongo.androidObject.adManager.getPlatform() == ADManager.Platform.GP) {
                ubongo.androidObject.viewManager.showToast(" Congratulations！This level is cleared ！");
            } else
                ubongo.androidObject.viewManager.showToast("此难度通关！恭喜你可以玩下个难度！");
        } else {
            int levelNow = PreferencesManager.getInstance().getCurrentLevel(levelName);
            // Unlocks the next level only when it is beyond the saved one, so replaying an earlier
            // level never lowers progress.
            if (num + 1 > levelNow) {
                PreferencesManager.getInstance().storeLevel(levelName, num + 1);
            }
            // Stars are saved only when improved, in step with the gold rule above, so the same
            // stars are not rewarded again on a later replay.
            if (preNum < uiManager.getStarNum()) {
                PreferencesManager.getInstance().storeLevelStarNum(levelName, num - 1, uiManager.getStarNum());
            }
        }
        Gdx.input.setInputProcessor(dialogHelper);
        if (PreferencesManager.getInstance().isShowAds() && DeviceHelper.isAndroid())
            ubongo.androidObject.adManager.showChapingADs();
    }

    public void GameFailed() {
        // Once the state is FAIL, further calls do nothing, so the dialog and ads appear once per
        // failure.
        if (gameState != GameState.FAIL) {
            ubongo.androidObject.adManager.showADViews();
            gameState = GameState.FAIL;
            dialogHelper.showFailDialog();
            Gdx.input.setInputProcessor(dialogHelper);
            if (DeviceHelper.isAndroid() && PreferencesManager.getInstance().isShowAds())
                ubongo.androidObject.adManager.showChapingADs();
        }
    }

    public void PropTimer() {

    }

    public void PropRemove() {
        shapeRender.removeCanRemove();
    }

    @Override
    public void hide() {

    }

    public boolean isShapeRemove() {
        return shapeRender.isShapeRemove();
    }

    @Override
    public void pause() {
        // libGDX calls pause when the app goes to the background, so leaving mid-level opens the
        // pause dialog.
        GamePause();
    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        shapeManager.dispose();
        shapeRender.dispose();
        dialogHelper.dispose();
    }

    public void reStart() {
        ubongo.startGameScreen(levelMap, num, levelName);
    }

    public void continueGame() {
        if (DeviceHelper.isAndroid())
            ubongo.androidObject.adManager.hideADViews();
        gameState = GameState.PLAY;
        // Gives input back to the shapes after the pause dialog closes.
        Gdx.input.setInputProcessor(multiplexer);
    }

    public void backToMenu() {
        ubongo.startSubLevelScreen(levelName);
    }

    public void nextLevel() {
        // The mode's last level has no next map, so Next goes back to the level list.
        if (num >= LevelManager.getLevelSize(levelMap)) {
            backToMenu();
            return;
        }
        ubongo.startGameScreen(levelMap, num + 1, levelName);
    }
}
