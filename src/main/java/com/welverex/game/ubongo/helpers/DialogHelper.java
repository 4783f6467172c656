/*
 * Builds the in-game pop-up windows (pause, level failed, level cleared, exit confirmation) as
 * scene2d Windows on a Stage of its own, sized to the game world. Click listeners on the pause,
 * fail and success buttons call back into the GameScreen given to the constructor. The pause and
 * fail windows are built once in the constructor and added again only when they are not already on
 * the stage, so repeated show calls never stack copies. The success window is rebuilt on every
 * call because it shows the star and gold values. The exit window is also built fresh on each
 * show. The owner has to act and draw this Stage and send input to it for any button to respond.
 */
package com.welverex.game.ubongo.helpers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.welverex.game.ubongo.constants.Assets;
import com.welverex.game.ubongo.constants.UbongoConstants;
import com.welverex.game.ubongo.screen.GameScreen;

public class DialogHelper extends Stage {
	
	/**
	 * pause and fail hold single windows that are reused; success is replaced each time
	 * showSuccessDialog runs.
	 */
	Window pause,fail,success;
	private GameScreen gameScreen;
	
	/**
	 * Serves only to fill WindowStyle, since every window title here is an empty string; it is
	 * released in dispose.
	 */
	BitmapFont bitmapFont = new BitmapFont();

	public DialogHelper(GameScreen gameScreen) {
		// The Stage is sized to the world with aspect ratio kept, so every fixed size and position
		// below is in world units.
		super(UbongoConstants.WorldWidth,UbongoConstants.WorldHeight,true);
		
		this.gameScreen = gameScreen;
		
		// Assets.instance must already be loaded before construction, since both builders read its
		// texture regions here.
		pause = pauseDialog();
		fail = failDialog();
		
		
	}
	
	public void showPauseDialog(){
		// Without this check a second call while the window is showing would add the same actor
		// again.
		if(pause.hasParent()==false){
			addActor(pause);
		}
		
	}
	
	// Pause dialog
	private Window pauseDialog(){
		
		Window.WindowStyle ws = 
				new Window.WindowStyle(bitmapFont, Color.BLACK, 
						new TextureRegionDrawable(
								new TextureRegion(Assets.instance.textureRegion.pause_bg)));
		
		Window dialog = new Window("",ws);
		dialog.setSize(390, 177);
		// Positions of child buttons below are relative to this window's lower-left corner, not
		// the stage.
		dialog.setPosition(286, 233);
		
		// Resume button
		Button resume = new Button(new TextureRegionDrawable(Assets.instance.textureRegion.resume_nor), 
				new TextureRegionDrawable(Assets.instance.textureRegion.resume_sel));
		resume.setSize(69, 71);
		// Three 69-wide buttons at x 61, 161 and 261 leave equal 31-unit gaps: 61 + 69 = 130, and
		// the next starts at 161.
		resume.setPosition(61, 32);
		resume.addListener(new ClickListener(){
			// click event
			public void clicked(InputEvent event, float x1, float y1) {
				super.clicked(event, x1, y1);
				// Resume restores play and then detaches the window, so the next showPauseDialog
				// passes the hasParent check and adds it again.
				gameScreen.continueGame();
				pause.remove();
			}
		});
		dialog.addActor(resume);
		
		
		// Reset button
		Button reset = new Button(new TextureRegionDrawable(Assets.instance.textureRegion.reset_nor), 
				new TextureRegionDrawable(Assets.instance.textureRegion.reset_sel));
		reset.setSize(69, 71);
		reset.setPosition(161, 32);
		reset.addListener(new ClickListener(){
			// click event
			public void clicked(InputEvent event, float x1, float y1) {
				// Unlike resume, this listener does not remove the pause window itself.
				super.clicked(event, x1, y1);
				
				// Restart game
				gameScreen.reStart();
			}
		});
		dialog.addActor(reset);
		
		
		// Back to menu button
		Button backToMenu = new Button(new TextureRegionDrawable(Assets.instance.textureRegion.back_to_levelselect), 
				new TextureRegionDrawable(Assets.instance.textureRegion.back_to_levelselect_sel));
		backToMenu.setSize(69, 71);
		backToMenu.setPosition(261, 32);
		backToMenu.addListener(new ClickListener(){
			// click event
			public void clicked(InputEvent event, float x1, float y1) {
				super.clicked(event, x1, y1);
				
				// back to menu
				gameScreen.backToMenu();
			}
		});
		dialog.addActor(backToMenu);
		
		
		return dialog;
	}
	
	
	

	public void showSuccessDialog(int starNum, int goldNum){
		// Each call builds a fresh window from the given counts and adds it to the stage,
		// overwriting the success reference.
		success = successDialog(starNum, goldNum);
		addActor(success);
	}
	public Window successDialog(int starNum,int goldNum){
		
		Window.WindowStyle ws = 
				new Window.WindowStyle(bitmapFont, Color.BLACK, 
						new TextureRegionDrawable(
								new TextureRegion(Assets.instance.textureRegion.level_cleared_bg)));
		Window dialog = new Window("",ws);
		dialog.setSize(479, 399);
		dialog.setPosition(243, 141);
		
		// Score image
	    TextureRegionDrawable scoreImageRegion;
	    // The star count picks the score image: 1 gives score_bad, 2 gives score_normal, and any
	    // other value, including 0 or above 3, gives score_good.
	    if(starNum == 1){
	    	scoreImageRegion = new TextureRegionDrawable(Assets.instance.textureRegion.score_bad);
	    }else if(starNum == 2){
	    	scoreImageRegion = new TextureRegionDrawable(Assets.instance.textureRegion.score_normal);
	    }else{
	    	scoreImageRegion = new TextureRegionDrawable(Assets.instance.textureRegion.score_good);
	    }
	    
		Image scoreImage = new Image(scoreImageRegion);
		scoreImage.setSize(272, 96);
		scoreImage.setPosition(106, 185);
		dialog.addActor(scoreImage);
		
		// Gold image
		Image goldImage = new Image(new TextureRegionDrawable(Assets.instance.textureRegion.score_coin));
		goldImage.setSize(61, 66);
		goldImage.setPosition(151, 93);
		dialog.addActor(goldImage);
		
		// Gold count
		Label.LabelStyle labelStyle = new Label.LabelStyle(Assets.instance.assetFonts.scoreFont,Color.WHITE);
		// The gold label uses the score font from Assets rather than this class's BitmapFont, and
		// shows the count as plain decimal text, e.g. 25 as "25".
		Label label = new Label(""+goldNum, labelStyle);
		label.setPosition(227, 100);
		dialog.addActor(label);
		
		// Back to select menu button
		Button backToSelectBtn = new Button(new TextureRegionDrawable(Assets.instance.textureRegion.back_to_levelselect), 
				new TextureRegionDrawable(Assets.instance.textureRegion.back_to_levelselect_sel));
		backToSelectBtn.setSize(69, 71);
		// The bottom row sits at y 0, with buttons at x 106, 207 and 309, about 101 units apart.
		backToSelectBtn.setPosition(106, 0);
		backToSelectBtn.addListener(new ClickListener(){
			// click event
			public void clicked(InputEvent event, float x1, float y1) {
				super.clicked(event, x1, y1);
				// Back to menu
				gameScreen.backToMenu();
			}
		});
		dialog.addActor(backToSelectBtn);
		
		// Reset button
		Button resetBtn = new Button(new TextureRegionDrawable(Assets.instance.textureRegion.reset_nor), 
				new TextureRegionDrawable(Assets.instance.textureRegion.reset_sel));
		resetBtn.setSize(69, 71);
		resetBtn.setPosition(207, 0);
		resetBtn.addListener(new ClickListener(){
			// click event
			public void clicked(InputEvent event, float x1, float y1) {
				super.clicked(event, x1, y1);
				
				// reset the current level
				gameScreen.reStart();
			}
		});
		dialog.addActor(resetBtn);
		
		// Next level button
		Button nextLevelBtn = new Button(new TextureRegionDrawable(Assets.instance.textureRegion.next_level_nor), 
				new TextureRegionDrawable(Assets.instance.textureRegion.next_level_sel));
		nextLevelBtn.setSize(69, 71);
		nextLevelBtn.setPosition(309, 0);
		// Only this button leads to the next level; the pause and fail windows have no such
		// button.
		nextLevelBtn.addListener(new ClickListener(){
			// click event
			public void clicked(InputEvent event, float x1, float y1) {
				super.clicked(event, x1, y1);
				
				// Show next level
				gameScreen.nextLevel();
			}
		});
		dialog.addActor(nextLevelBtn);
		
		return dialog;
	}
	
	
	// Show fail dialog...
	public void showFailDialog(){
		// Same guard as the pause window, so a repeated fail call does not stack windows.
		if(fail.hasParent()==false){
			addActor(fail);
		}
		
	}
	/**
	 * Called once from the constructor and kept in fail; it has the same size and position as the
	 * pause window, so both cover the same area.
	 */
	public Window failDialog(){
		Window.WindowStyle ws = 
				new Window.WindowStyle(bitmapFont, Color.BLACK, 
						new TextureRegionDrawable(
								new TextureRegion(Assets.instance.textureRegion.level_failed_bg)));
		
		Window dialog = new Window("",ws);
		dialog.setSize(390, 177);
		dialog.setPosition(286, 233);
		
		// Reset button
		Button reset = new Button(new TextureRegionDrawable(Assets.instance.textureRegion.reset_nor), 
				new TextureRegionDrawable(Assets.instance.textureRegion.reset_sel));
		reset.setSize(69, 71);
		// The two buttons at x 93 and 224 leave margins of 93 on the left and 390 - (224 + 69) =
		// 97 on the right.
		reset.setPosition(93, 32);
		reset.addListener(new ClickListener(){
			// click event
			public void clicked(InputEvent event, float x1, float y1) {
				super.clicked(event, x1, y1);
				
				// restart game
				gameScreen.reStart();
			}
		});
		dialog.addActor(reset);
		
		
		// Back to menu button
		Button backToMenu = new Button(new TextureRegionDrawable(Assets.instance.textureRegion.back_to_levelselect), 
				new TextureRegionDrawable(Assets.instance.textureRegion.back_to_levelselect_sel));
		backToMenu.setSize(69, 71);
		backToMenu.setPosition(224, 32);
		backToMenu.addListener(new ClickListener(){
			// click event
			public void clicked(InputEvent event, float x1, float y1) {
				super.clicked(event, x1, y1);
				
				// back to menu
				gameScreen.backToMenu();
			}
		});
		dialog.addActor(backToMenu);
		
		return dialog;
		
	}
	
	
	// Exit confirmation dialog
	public void showExitDialog(){
		// A new exit window is built and added on every call.
		addActor(exitDialog());
	}
	public Window exitDialog(){
		Window.WindowStyle ws =
				new Window.WindowStyle(bitmapFont, Color.BLACK,
						new TextureRegionDrawable(
								new TextureRegion(Assets.instance
										.textureRegion.warning_bg)));
		
		
		Window dialog = new Window("", ws);
		dialog.setSize(359, 202);
		dialog.setPosition(301,218);
		
		// no button
		Button noBtn = new Button(new TextureRegionDrawable(Assets.instance.textureRegion.cancel_nor), 
				new TextureRegionDrawable(Assets.instance.textureRegion.cancel_sel));
		noBtn.setSize(68, 71);
		noBtn.setPosition(91, 0);
		dialog.addActor(noBtn);
		
		
		// yes button
		Button yesBtn = new Button(new TextureRegionDrawable(Assets.instance.textureRegion.confirm_nor), 
				new TextureRegionDrawable(Assets.instance.textureRegion.confirm_sel));
		yesBtn.setSize(68, 71);
		yesBtn.setPosition(197, 0);
		dialog.addActor(yesBtn);
		
		return dialog;
	}
	
	@Override
	public void dispose() {
		// Stage.dispose releases only its batch; the font was made here, so it is released here.
		super.dispose();
		bitmapFont.dispose();
	}

}
