/*
 * Loads a texture atlas, one music track and four sound effects through a libGDX AssetManager,
 * blocking until all are ready, and builds fonts straight from files; everything is then reached
 * through inner holder objects on the shared instance. init must run before any holder is read,
 * because textureRegion, assetFonts, assetMusic and assetSounds stay null until it finishes. The
 * holders fetch by the same path strings that init queued, so a path changed in one place must
 * change in the other. dispose releases both the manager's assets and the separately built fonts.
 */
package com.welverex.game.ubongo.constants;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.welverex.game.ubongo.helpers.UtilsRandomizer;

import java.util.Random;

public class Assets implements Disposable {

	//static
	public static final Assets instance = new Assets();
	/**
	 * Used both to queue and to fetch the atlas; it is not final, so reassigning it after init
	 * leaves the loaded atlas under the old key.
	 */
	public static String TextureRegion_Atlas = "data/img/Ubongo.atlas";
	
	/**
	 * Kept so that dispose can release it, which also disposes every asset it loaded.
	 */
	public AssetManager assetManager;
	
	public AssetTextureRegion textureRegion;
	public AssetFonts assetFonts;
	public AssetMusic assetMusic;
	public AssetSounds assetSounds;
	
	/**
	 * Call after libGDX has started, since the fonts read files through Gdx.files and the textures
	 * need a graphics context.
	 */
	public void init(AssetManager assetManager){
		
		this.assetManager = assetManager;
		
		assetManager.load(TextureRegion_Atlas, TextureAtlas.class);	
		assetManager.load("data/sound/music_menu.ogg", Music.class);

		assetManager.load("data/sound/sound_cheers.ogg", Sound.class);	
		assetManager.load("data/sound/sound_isgreat.ogg", Sound.class);	
		assetManager.load("data/sound/sound_select.ogg", Sound.class);	
		assetManager.load("data/sound/sound_time_out.ogg", Sound.class);	
		
		// Blocks until every queued asset is loaded; without it the get calls below would throw
		// because nothing would be available yet.
		assetManager.finishLoading();
		
		TextureAtlas atlas = assetManager.get(TextureRegion_Atlas);
		
		// Overrides whatever filter the atlas pages were loaded with, so regions drawn at a scale
		// other than one are smoothed instead of blocky.
		for (Texture t : atlas.getTextures())
			t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		// Fonts are built from files rather than through the manager, so the manager does not
		// track them and dispose frees each one itself.
		assetFonts = new AssetFonts();

		// The holders are created only after finishLoading, because each constructor fetches
		// assets that must already be loaded.
		textureRegion = new AssetTextureRegion(atlas);
		assetSounds = new AssetSounds(assetManager);
		assetMusic = new AssetMusic(assetManager);
	}
	
	/**
	 * Non-static inner classes, so each holder is tied to the Assets object that created it; get
	 * throws if that manager did not load the path.
	 */
	public class AssetMusic{
		public Music music_menu;
		
		public AssetMusic(AssetManager am){
			music_menu = am.get("data/sound/music_menu.ogg",Music.class);
		}
	}
	
	/**
	 * Final references fetched once; after Assets.dispose they still point at freed sounds, so
	 * nothing should play them then.
	 */
	public class AssetSounds{
		public final Sound sound_cheers;
		public final Sound sound_isgreat;
		public final Sound sound_select;
		public final Sound sound_time_out;
		
		public AssetSounds(AssetManager am){
			sound_cheers = am.get("data/sound/sound_cheers.ogg",Sound.class);
			sound_isgreat = am.get("data/sound/sound_isgreat.ogg",Sound.class);
			sound_select = am.get("data/sound/sound_select.ogg",Sound.class);
			sound_time_out = am.get("data/sound/sound_time_out.ogg",Sound.class);
		}
	}
	
	/**
	 * Looks up every named region once, at construction; findRegion returns null for a name
	 * missing from the atlas, so a renamed region shows up later as a null field rather than an
	 * error here.
	 */
	public class AssetTextureRegion{
		
		/**
		 * Used only by getRandomBorder.
		 */
		private Random random;
		
		public TextureAtlas textureAtlas;
		/**
		 * Holds block1 to block12 in order, so block n sits at index n - 1; for example, index 4
		 * holds block5.
		 */
		public Array<TextureRegion> cellArray;
		/**
		 * Holds 1_border to 12_border in the same order, so index 2 holds 3_border.
		 */
		public Array<TextureRegion> borderArray;
		
		public TextureRegion ad, menuBg, logo, greenland, share_n, share_s, 
		btn_setting_nor, btn_setting_sel, btn_start_nor , btn_start_sel, 
		btn_achievements_nor, btn_achievements_sel, btn_facebook_nor, btn_facebook_sel, btn_twitter_nor,btn_twitter_sel,
		btn_music_active_nor,btn_music_active_sel,btn_music_inactive_nor,btn_music_inactive_sel,
		btn_sound_active_nor,btn_sound_active_sel,btn_sound_inactive_nor,btn_sound_inactive_sel,
		btn_gplus_nor, btn_gplus_sel, btn_rate_nor, btn_rate_sel, btn_share_nor, btn_share_sel, btn_up_nor, btn_up_sel,
		arrow_left_enable,arrow_left_nor, arrow_left_sel, arrow_right_enable ,arrow_right_nor, arrow_right_sel,
		mode_easy_nor, mode_easy_sel, 
		mode_hard_nor, mode_hard_sel, mode_medium_nor, mode_medium_sel,
		btn_back_nor, btn_back_sel, Select2_bg, 
		level_bg_active, level_bg_inactive, page_active,page_inactive,
		start_nor, start_sel, heart,heart_2 , gameBg, 
		rotation_nor, rotation_sel, turn_nor, turn_sel, 
		ubongo_nor, ubongo_pressed,border,progress_bg,
		circle ,progress_hover,
		border_light,border_light_bold,
		pause_nor,pause_sel,
		loading_bg,loading_progress,loading_plus,cancel_nor,
		cancel_sel,confirm_nor,confirm_sel,warning_bg,
		resume_nor,resume_sel,pause_bg,
		back_to_levelselect, back_to_levelselect_sel , 
		next_level_nor,next_level_sel,
		level_cleared_bg, 
		reset_nor, reset_sel,
		score_bad,score_normal,score_good , score_coin,
		level_failed_bg, 
		Store_bg, Store_buy_btn, Store_coin_bg,
		Store_list_bg, Store_plus_btn,Store_clock,Store_delete;
		
		public AssetTextureRegion(TextureAtlas textureAtlas) {
			this.textureAtlas = textureAtlas;
			random = new Random();
			
			cellArray = new Array<TextureRegion>();
			borderArray = new Array<TextureRegion>();
			
			// Each loop runs n from 1 to 12 inclusive and adds exactly 12 entries; a number with
			// no matching region still adds a null entry.
			for (int i = 1; i <= 12; i++)
				cellArray.add(textureAtlas.findRegion("block" + i));
			for (int i = 1; i <= 12; i++)
				borderArray.add(textureAtlas.findRegion(i+"_border"));

			ad = textureAtlas.findRegion("ad");
			// Field and region names differ in places: this reads bg, and share_n and share_s
			// below read share_nor and share_sel.
			menuBg = textureAtlas.findRegion("bg");
			logo = textureAtlas.findRegion("logo");
			greenland = textureAtlas.findRegion("greenland");
			share_n = textureAtlas.findRegion("share_nor");
			share_s = textureAtlas.findRegion("share_sel");
			btn_setting_nor = textureAtlas.findRegion("btn_setting_nor");
			btn_setting_sel = textureAtlas.findRegion("btn_setting_sel");
			btn_start_nor = textureAtlas.findRegion("btn_start_nor");
			btn_start_sel = textureAtlas.findRegion("btn_start_sel");
			btn_achievements_nor = textureAtlas.findRegion("btn_achievements_nor");
			btn_achievements_sel = textureAtlas.findRegion("btn_achievements_sel");

			btn_facebook_nor = textureAtlas.findRegion("btn_facebook_nor");
			btn_facebook_sel = textureAtlas.findRegion("btn_facebook_sel");
			btn_twitter_nor = textureAtlas.findRegion("btn_twitter_nor");
			btn_twitter_sel = textureAtlas.findRegion("btn_twitter_sel");

			btn_music_active_nor = textureAtlas.findRegion("btn_music_active_nor");
			btn_music_active_sel = textureAtlas.findRegion("btn_music_active_sel");
			btn_music_inactive_nor = textureAtlas.findRegion("btn_music_inactive_nor");
			btn_music_inactive_sel = textureAtlas.findRegion("btn_music_inactive_sel");

			btn_sound_active_nor = textureAtlas.findRegion("btn_sound_active_nor");
			btn_sound_active_sel = textureAtlas.findRegion("btn_sound_active_sel");
			btn_sound_inactive_nor = textureAtlas.findRegion("btn_sound_inactive_nor");
			btn_sound_inactive_sel = textureAtlas.findRegion("btn_sound_inactive_sel");

			btn_gplus_nor = textureAtlas.findRegion("btn_gplus_nor");
			btn_gplus_sel = textureAtlas.findRegion("btn_gplus_sel");

			btn_rate_nor = textureAtlas.findRegion("btn_rate_nor");
			btn_rate_sel = textureAtlas.findRegion("btn_rate_sel");

			btn_share_nor = textureAtlas.findRegion("btn_share_nor");
			btn_share_sel = textureAtlas.findRegion("btn_share_sel");

			btn_up_nor = textureAtlas.findRegion("btn_up_nor");
			btn_up_sel = textureAtlas.findRegion("btn_up_sel");

			arrow_left_enable = textureAtlas.findRegion("arrow_left_enable");
			arrow_left_nor = textureAtlas.findRegion("arrow_left_nor");
			arrow_left_sel = textureAtlas.findRegion("arrow_left_sel");

			arrow_right_enable = textureAtlas.findRegion("arrow_right_enable");
			arrow_right_nor = textureAtlas.findRegion("arrow_right_nor");
			arrow_right_sel = textureAtlas.findRegion("arrow_right_sel");

			mode_easy_nor = textureAtlas.findRegion("mode_easy_nor");
			mode_easy_sel = textureAtlas.findRegion("mode_easy_sel");

			mode_hard_nor = textureAtlas.findRegion("mode_hard_nor");
			mode_hard_sel = textureAtlas.findRegion("mode_hard_sel");

			mode_medium_nor = textureAtlas.findRegion("mode_medium_nor");
			mode_medium_sel = textureAtlas.findRegion("mode_medium_sel");

			btn_back_nor = textureAtlas.findRegion("btn_back_nor");
			btn_back_sel = textureAtlas.findRegion("btn_back_sel");

			Select2_bg = textureAtlas.findRegion("Select2_bg");
			level_bg_active = textureAtlas.findRegion("level_bg_active");
			level_bg_inactive = textureAtlas.findRegion("level_bg_inactive");
			
			page_active = textureAtlas.findRegion("page_active");
			page_inactive = textureAtlas.findRegion("page_inactive");
			
			start_nor = textureAtlas.findRegion("start_nor");
			start_sel = textureAtlas.findRegion("start_sel");
			heart = textureAtlas.findRegion("heart");
			// The region name has no underscore.
			heart_2 = textureAtlas.findRegion("heart2");

			// The game background comes from main_bg, while menuBg above reads bg.
			gameBg = textureAtlas.findRegion("main_bg");

			rotation_nor = textureAtlas.findRegion("rotation_nor");
			rotation_sel = textureAtlas.findRegion("rotation_sel");

			turn_nor = textureAtlas.findRegion("turn_nor");
			turn_sel = textureAtlas.findRegion("turn_sel");

			ubongo_nor = textureAtlas.findRegion("ubongo_nor");
			ubongo_pressed = textureAtlas.findRegion("ubongo_pressed");
			border = textureAtlas.findRegion("border");
			progress_bg = textureAtlas.findRegion("progress_bg");
			circle = textureAtlas.findRegion("circle");
			progress_hover = textureAtlas.findRegion("progress_hover");
			border_light = textureAtlas.findRegion("border_light");
			border_light_bold = textureAtlas.findRegion("border_light_bold");
			pause_nor= textureAtlas.findRegion("pause_nor");
			pause_sel = textureAtlas.findRegion("pause_sel");
			loading_bg = textureAtlas.findRegion("loading_bg");
			loading_progress = textureAtlas.findRegion("loading_progress");
			loading_plus = textureAtlas.findRegion("loading_plus");
			
			cancel_nor = textureAtlas.findRegion("cancel_nor");
			cancel_sel = textureAtlas.findRegion("cancel_sel");
			confirm_nor = textureAtlas.findRegion("confirm_nor");
			confirm_sel = textureAtlas.findRegion("confirm_sel");
			warning_bg = textureAtlas.findRegion("warning_bg");
			
			resume_nor = textureAtlas.findRegion("resume_nor");
			resume_sel = textureAtlas.findRegion("resume_sel");
			
			pause_bg = textureAtlas.findRegion("pause_bg");
			back_to_levelselect = textureAtlas.findRegion("back_to_levelselect");
			back_to_levelselect_sel = textureAtlas.findRegion("back_to_levelselect_sel");
			
			next_level_nor = textureAtlas.findRegion("next_level_nor");
			next_level_sel = textureAtlas.findRegion("next_level_sel");
			level_cleared_bg  = textureAtlas.findRegion("level_cleared_bg");
			
			
			reset_nor = textureAtlas.findRegion("reset_nor");
			reset_sel = textureAtlas.findRegion("reset_sel");
			score_bad = textureAtlas.findRegion("score_bad");
			score_normal = textureAtlas.findRegion("score_normal");
			score_good = textureAtlas.findRegion("score_good");
			score_coin = textureAtlas.findRegion("score_coin");
			level_failed_bg =textureAtlas.findRegion("level_failed_bg");

			Store_bg =textureAtlas.findRegion("Store_bg");
			Store_buy_btn =textureAtlas.findRegion("Store_buy_btn");
			Store_coin_bg =textureAtlas.findRegion("Store_coin_bg");
			
			Store_list_bg =textureAtlas.findRegion("Store_list_bg");
			Store_plus_btn =textureAtlas.findRegion("Store_plus_btn");
			Store_clock =textureAtlas.findRegion("Store_clock");
			Store_delete =textureAtlas.findRegion("Store_delete");

		}
		
		/**
		 * Asks UtilsRandomizer.getRandomExclusive for an index from the bounds 0 and 11, using
		 * this holder's Random, and returns that borderArray entry; the array has 12 entries at
		 * indices 0 to 11, and Array.get throws for any index at or past its size.
		 */
		public TextureRegion getRandomBorder() {
			return borderArray.get(
						UtilsRandomizer.getRandomExclusive(random, 0, 11)
					);
		}
	}
	
	/**
	 * The two smaller fonts are separate BitmapFont objects loaded from score.fnt, not rescaled
	 * scoreFont, because setScale changes a font's own data and would resize every place that font
	 * is used.
	 */
	public class AssetFonts {

		public BitmapFont menuFont;
		public BitmapFont scoreFont;
		public BitmapFont scoreFontSmall;
		public BitmapFont gold;

		public AssetFonts() {
			menuFont = new BitmapFont(Gdx.files.internal("data/fnt/menu.fnt"), false);
			scoreFont = new BitmapFont(Gdx.files.internal("data/fnt/score.fnt"), false);
			scoreFontSmall = new BitmapFont(Gdx.files.internal("data/fnt/score.fnt"), false);
			// Half size: a glyph 40 pixels tall in score.fnt draws 20 tall.
			scoreFontSmall.setScale(0.5f);
			
			gold = new BitmapFont(Gdx.files.internal("data/fnt/score.fnt"), false);
			// Three-quarter size, so the same 40 pixel glyph draws 30 tall.
			gold.setScale(0.75f);

			// scoreFontSmall and gold each load their own texture from score.fnt, so these two
			// calls do not set their filtering.
			menuFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			scoreFont.getRegion().getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		}
	}
		

	/**
	 * The manager's dispose frees the atlas, music and sounds it loaded, and the four fonts
	 * outside it need their own calls; assetManager and assetFonts are null until init, so calling
	 * this first throws NullPointerException.
	 */
	public void dispose() {
		assetManager.dispose();
		assetFonts.menuFont.dispose();
		assetFonts.scoreFont.dispose();
		assetFonts.scoreFontSmall.dispose();
		assetFonts.gold.dispose();
	}
}
