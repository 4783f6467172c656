/*
 * Builds a paged level-select grid on a scene2d Stage. init reads how many levels of the
 * difficulty are unlocked, then fills background tables with one button per level,
 * widthSize*heightSize per page, with the pages placed side by side one stride apart. Unlocked
 * buttons show stars and open the game screen when clicked, and locked ones show the inactive
 * texture. moveLeft and moveRight slide every page together and track currentPosition. The static
 * preLevelName and preLevelPosition outlive each instance, so a later helper for the same
 * levelName slides back to the saved page.
 */
package com.welverex.game.ubongo.world;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.welverex.game.ubongo.UbongoGame;
import com.welverex.game.ubongo.constants.Assets;
import com.welverex.game.ubongo.helpers.Log;
import com.welverex.game.ubongo.ui.ButtonLevel;

public class LevelScreenHelper{
	int currentPosition = 0;
	Image heart;
	PreferencesManager preferencesManager;
	int allLevelNum,currentOpenLevelNum;
	Array<Table> tables = new Array<Table>();
	TextureRegionDrawable background;
	Stage stage;
	BitmapFont bitmapFont;
	int widthSize,heightSize;
	float startX, startY,moveOffSetX;
	Table tableTemp;
	String currentLevelName;
	UbongoGame ubongoGame;
	String levelName;
	/**
	 * Shared by all instances and compared by reference to levelName, so the saved page is
	 * restored only for the very same name object.
	 */
	public static String preLevelName=null;
	public static int preLevelPosition =0;
	
	public LevelScreenHelper(TextureRegionDrawable background, Stage stage,
			BitmapFont bitmapFont, int widthSize, int heightSize, float startX,
			float startY, String currentLevelName,UbongoGame ubongoGame,String levelName) {
		super();
		this.background = background;
		this.stage = stage;
		this.bitmapFont = bitmapFont;
		this.widthSize = widthSize;
		this.heightSize = heightSize;
		this.startX = startX;
		this.startY = startY;
		this.currentLevelName = currentLevelName;
		this.ubongoGame = ubongoGame;
		this.levelName = levelName;
		init();
	}

	public void setDebug(){
		for(Table table : tables){
			table.debug();
		}
	}
	
	private void init(){
		preferencesManager = PreferencesManager.getInstance();

		heart = new Image(new TextureRegionDrawable(Assets.instance.textureRegion.heart));
		heart.setPosition(700, 550);
		heart.setSize(70, 70);
		stage.addActor(heart);
		// If currentLevelName is none of the constants, allLevelNum stays 0, so the loop adds no
		// buttons and only the first empty page exists.
		if(currentLevelName == LevelManager.LEVEL_NOR){
    		currentOpenLevelNum = preferencesManager.getCurrentLevel(LevelManager.LEVEL_NOR);
    		allLevelNum = LevelManager.getLevelSize(LevelManager.LEVEL_NOR);
		}else if(currentLevelName == LevelManager.LEVEL_MED){
    		currentOpenLevelNum = preferencesManager.getCurrentLevel(LevelManager.LEVEL_MED);
    		allLevelNum = LevelManager.getLevelSize(LevelManager.LEVEL_MED);
		}else if(currentLevelName == LevelManager.LEVEL_HARD){
    		currentOpenLevelNum = preferencesManager.getCurrentLevel(LevelManager.LEVEL_HARD);
    		allLevelNum = LevelManager.getLevelSize(LevelManager.LEVEL_HARD);
		}
		Log.D(""+currentOpenLevelNum);
		// Horizontal stride between pages; for example, with a stage 800 wide and startX 100 it is
		// 700, so the second page sits at x 800.
		moveOffSetX = stage.getWidth() - startX;
		tableTemp = tableFactory();
		tableTemp.setPosition(startX, startY);
		stage.addActor(tableTemp);
		tables.add(tableTemp);
		tableTemp.left().top().padTop(90);
		final TextureRegionDrawable level_bg_active = new TextureRegionDrawable(Assets.instance.textureRegion.level_bg_active);

		for(int i=0;i<allLevelNum;i++){
			// The first page is made before the loop, so index 0 is skipped; with widthSize 4 and
			// heightSize 2, a new page begins at i 8, 16 and so on.
			if(i!=0&&i%(widthSize*heightSize)==0){
				tableTemp = tableFactory();
				// tables.size counts the pages already made, so page n lands n strides right of
				// startX.
				tableTemp.setPosition(startX+(tables.size*moveOffSetX), startY);
				tableTemp.left().top().padTop(90);
				
				stage.addActor(tableTemp);
				tables.add(tableTemp);

			}
			
			ButtonLevel buttonLevel;
			// currentOpenLevelNum is a count, so indices 0 to count-1 are unlocked; a stored 5
			// opens levels 1 to 5.
			if(i<currentOpenLevelNum){
				Log.D(i+"");
				 buttonLevel = new ButtonLevel(level_bg_active,level_bg_active);
				// Stars are looked up by the zero-based index i, while the shown level number is
				// i+1.
				buttonLevel.setLevelStars(Assets.instance.textureRegion.start_sel, Assets.instance.textureRegion.start_nor,3,preferencesManager.getLevelStarNum(currentLevelName, i));
				buttonLevel.setLevelNumber(i+1, bitmapFont);
				// A final copy is needed because the listener captures it; the loop variable i
				// keeps changing.
				final int levelNumber = i+1;
				buttonLevel.addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						// Records this list's name and current page after starting the level, so
						// rebuilding this screen can return to the same page.
						ubongoGame.startGameScreen(currentLevelName,levelNumber,levelName);
						preLevelName = levelName;
						preLevelPosition = currentPosition;
						super.clicked(event, x, y);
					}
				});
				tableTemp.add(buttonLevel).padLeft(40).padTop(50);
			}else{
				 buttonLevel = new ButtonLevel(level_bg_active,level_bg_active);
				buttonLevel.setTextureLocked(Assets.instance.textureRegion.level_bg_inactive,true);
				buttonLevel.setLevelNumber(i+1, bitmapFont);
				tableTemp.add(buttonLevel).padLeft(40).padTop(50);
			}
			// Breaks the row after every widthSize buttons; since a page holds a whole number of
			// rows, each new page starts on a fresh row.
			if((i+1)%widthSize==0){
				tableTemp.row();
			}
		}
		Log.D("preLevelName" + preLevelName);
		Log.D("preLevelPosition" + preLevelPosition);
	  	// Page 0 needs no slide, so a saved position of 0 is skipped.
	  	if(preLevelName!=null&&preLevelPosition!=0){
	  		if(preLevelName==levelName){
	  			currentPosition = preLevelPosition;
	  			// Each pass queues one more relative moveBy on every table; they run at the same
	  			// time and their offsets add up, so page p moves p strides left.
	  			for(int i=0;i<preLevelPosition;i++){
		  			for(Table table : tables){
		  				table.addAction(Actions.moveBy(-moveOffSetX, 0,0.5f, Interpolation.swingOut));
		  			}
		  		}
	  		}
	  		
	  	}
	}
	public float getStartX() {
		return startX;
	}

	public void setStartX(float startX) {
		this.startX = startX;
	}

	public float getStartY() {
		return startY;
	}

	public void setStartY(float startY) {
		this.startY = startY;
	}

	/**
	 * Each page takes the background as its drawable and the region's pixel size as its own.
	 */
	private Table tableFactory(){
		Table table = new Table();
		table.setBackground(background);
		table.setSize(background.getRegion().getRegionWidth(), background.getRegion().getRegionHeight());
		return table;
	}
	
	public void moveRight(){
		// Stops at the last page; preLevelPosition records the page of the list a level was started
		// from, so rebuilding that list can restore it.
		if(currentPosition < tables.size-1){
			currentPosition++;
			for(Table table : tables){
				// moveBy is relative, so a press during a running slide still adds one full
				// stride.
				table.addAction(Actions.moveBy(-moveOffSetX, 0,0.5f, Interpolation.swingIn));
			}
			// Keeps the saved page in step only when the last level started came from this same
			// list.
			if(preLevelName==levelName)
				preLevelPosition = currentPosition;
		}
	}
	
	/**
	 * Mirrors moveRight: stops at page 0 and slides every table one stride right.
	 */
	public void moveLeft(){
		if(currentPosition > 0){
			currentPosition--;
			for(Table table : tables){
				table.addAction(Actions.moveBy(moveOffSetX, 0,0.5f, Interpolation.swingOut));
			}
			if(preLevelName==levelName)
				preLevelPosition = currentPosition;
		}
	}
	
	public void render(float delta){
	}
}
