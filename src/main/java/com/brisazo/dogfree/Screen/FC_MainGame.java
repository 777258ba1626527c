/*
 * Runs one round of the game on a libGDX screen. show() loads fonts, particles and textures,
 * builds the stage, the UI layout, and the player and ship actors, chains the input processors,
 * then calls resetGame. Each render frame handles the back key, draws the background, stage and
 * HUD, then checks prop pickups, raises the level, spawns roads and props, and removes expired
 * actors. State is shared through static FC_Config fields (isPlay, GameLevel, MoveSpeed) and
 * FC_Context managers, and isPlay gates stage updates, spawning and touch forwarding. The player's
 * FC_ICharacter callback onDelete ends the round, and render then redraws the end panel every
 * frame.
 */
package com.brisazo.dogfree.Screen;

import com.brisazo.dogfree.Enum.FC_PlayerStatus;
import com.brisazo.dogfree.FC_Config;
import com.brisazo.dogfree.FC_Context;
import com.brisazo.dogfree.Helper.FC_AudioPath;
import com.brisazo.dogfree.Helper.FC_CreateRoadProp;
import com.brisazo.dogfree.Interface.FC_ICharacter;
import com.brisazo.dogfree.Model.FC_LabelActor;
import com.brisazo.dogfree.Model.FC_LightSpeed;
import com.brisazo.dogfree.Model.FC_ParticleActor;
import com.brisazo.dogfree.Model.FC_PlayerActor;
import com.brisazo.dogfree.Model.FC_PropActor;
import com.brisazo.dogfree.Model.FC_RankData;
import com.brisazo.dogfree.Model.FC_RoadActor;
import com.brisazo.dogfree.Model.FC_ShipActor;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.scenes.scene2d.Stage;

import app.util.ScreenCamera;
import app.ui.ClickListener2;
import app.ui.Button2;
import app.ui.CheckBox;
import app.ui.SpriteManager;
import app.ui.Widget;

import java.util.Date;

public class FC_MainGame implements InputProcessor, Screen, FC_ICharacter,
		ClickListener2 {
	/**
	 * Set by onDelete and cleared by resetGame; while true, pauseGame does nothing and render
	 * calls changePoint(1) every frame.
	 */
	private boolean isGameOver;
	private final ShapeRenderer shapeRenderer = new ShapeRenderer();
	private FC_PlayerActor playerActor;
	private FC_ShipActor shipActor;
	private Stage stage;
	private Batch batch;
	private TextureRegion texture_Background, texture_Background1, texture_Gold,
			texture_Bottom, texture_BottomHead, texture_Light;
	private FC_CreateRoadProp createRoadProp;
	private BitmapFont bitmapFont1, googleScoreFont;
	/**
	 * X position of the progress-head texture drawn in the HUD; it starts at 165 and grows by one
	 * for each level-sized step of collected points.
	 */
	private float nowBottomValue = 165;
	private int nowScore;
	private Camera camera;
	private SpriteManager uiLayout;

	private FC_LabelActor speedLabelActor;
	private FC_LightSpeed lightSpeed;
	private FC_ParticleActor smogParticle0, smogParticle1;
	private Date startTime;
	private int maxScore;
	/**
	 * Points collected but not yet turned into progress steps: collision adds to it and
	 * changeBottonValue subtracts whole steps from it.
	 */
	private float tempScore;
	private int player=0;// 皮肤
	/**
	 * Set when the running score passes maxScore, so changePoint submits the leaderboard score
	 * only after a new best.
	 */
	private boolean isNewRecord;
	/**
	 * issubmit and isPPESumbit make changePoint submit each value at most once until Restart
	 * clears them.
	 */
	private boolean issubmit;
	private boolean isPPESumbit = false;
	/**
	 * Limits the splash-ad call; onClickButton clears it at the start of every button click.
	 */
	private boolean hasCount;

	public FC_MainGame() {
		player=0;
	}

	// 根据分数计算背景模块的值
	private void changeBottonValue() {
		// Each threshold also requires the previous level, and changeLevel updates GameLevel right
		// away, so one call can climb several levels: a score of 9500 at level 0 moves to 1 in the
		// first check and to 2 in the second.
		if (nowScore > 1200 && FC_Config.GameLevel == 0)
			changeLevel(1);
		if (nowScore > 9000 && FC_Config.GameLevel == 1)
			changeLevel(2);
		if (nowScore > 22000 && FC_Config.GameLevel == 2)
			changeLevel(3);
		if (nowScore > 45000 && FC_Config.GameLevel == 3)
			changeLevel(4);
		if (nowScore > 75000 && FC_Config.GameLevel == 4)
			changeLevel(5);

		// temp is the number of points per progress step at the current level; at level 1 (90) a
		// tempScore of 200 loops twice, leaving 20 and moving the head two pixels.
		float temp = 0;
		switch (FC_Config.GameLevel) {
		case 0:
			temp = 15;
			break;
		case 1:
			temp = 90;
			break;
		case 2:
			temp = 200;
			break;
		case 3:
			temp = 280;
			break;
		case 4:
			temp = 350;
			break;
		case 5:
			temp = 400;
			break;
		}
		while (tempScore > temp) {
			tempScore -= temp;
			nowBottomValue++;
		}
	}

	// 改变游戏等级
	private void changeLevel(int level) {
		// Level 0 is the reset case, so it skips the speed-up sound, label and light-speed effect.
		if (level != 0) {
			// 提升等级，添加效果
			FC_Context.Audio_Manager.playSound(FC_AudioPath.SpeedUp);
			speedLabelActor.show(stage);
			lightSpeed.reset();
		}
		// Higher levels give shorter frame durations to the player and ship and a higher
		// MoveSpeed; GameLevel is stored last so the next changeBottonValue call sees the new
		// level.
		switch (level) {
		case 0:
			playerActor.setDuration(0.06f);
			shipActor.setDuration(0.08f);
			FC_Config.MoveSpeed = 500;
			break;
		case 1:
			playerActor.setDuration(0.055f);
			shipActor.setDuration(0.075f);
			FC_Config.MoveSpeed = 580;
			break;
		case 2:
			playerActor.setDuration(0.05f);
			shipActor.setDuration(0.07f);
			FC_Config.MoveSpeed = 650;
			break;
		case 3:
			playerActor.setDuration(0.045f);
			shipActor.setDuration(0.065f);
			FC_Config.MoveSpeed = 700;
			break;
		case 4:
			playerActor.setDuration(0.04f);
			shipActor.setDuration(0.06f);
			FC_Config.MoveSpeed = 750;
			break;
		case 5:
			playerActor.setDuration(0.035f);
			shipActor.setDuration(0.055f);
			FC_Config.MoveSpeed = 800;
			break;
		}
		FC_Config.GameLevel = level;
	}

	private void collision() {
		// A prop counts only while visible, so a collected prop is not scored again on later
		// frames; its id indexes FC_Config.PROP_SCORE for the points.
		for (FC_PropActor temp : createRoadProp.getAllProp())
			if (playerActor.contains(temp.getPolygon()) && temp.isVisible()) {
				temp.setGet(true);
				nowScore += FC_Config.PROP_SCORE[temp.getPropId()];
				tempScore += FC_Config.PROP_SCORE[temp.getPropId()];
				playerActor.playParticle(temp.getPropId());// 开始播放粒子特效
				if (nowScore > maxScore) {
					isNewRecord = true;// 是否产生了新纪录
					maxScore = nowScore;
					shipActor.setScore(maxScore);
				}
				// The score is capped at 100000, which ends the run at once: the elapsed seconds
				// become mm:ss (125 s gives minute 2 and time 5, so "02:05"), and the rank entry
				// and maximum are saved before switching to FC_GameOver.
				if (nowScore > 100000) {
					nowScore = 100000;
					int time = (int) (new Date().getTime() - startTime
							.getTime()) / 1000;
					int minute = time / 60;
					time -= minute * 60;
					String min;
					String sce;
					if (minute < 10)
						min = "0" + minute;
					else
						min = String.valueOf(minute);

					if (time < 10)
						sce = "0" + time;
					else
						sce = String.valueOf(time);

					FC_Context.Data_Manager.updateRankData(new FC_RankData(
							nowScore, String.format("%s:%s", min, sce)));
					FC_Context.Data_Manager.setMaxScore(nowScore);
					FC_Config.Game.setScreen(new FC_GameOver());
				}
			}
	}

	/**
	 * Drains FC_Context.Need_Destroy from the front, removing each actor from both the stage and
	 * createRoadProp, so the list is empty after every frame.
	 */
	private void destroyData() {
		while (FC_Context.Need_Destroy.size() > 0) {
			stage.getActors().removeValue(FC_Context.Need_Destroy.get(0), false);
			createRoadProp.destroyActor(FC_Context.Need_Destroy.get(0));
			FC_Context.Need_Destroy.remove(0);
		}
	}

	// 画出碰撞面
	private void drawRe() {
		// Outlines the player, weapon, roads and props' collision polygons in red lines using the
		// camera projection set in render.
		shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		shapeRenderer.setColor(new Color(1, 0, 0, 1));
		playerActor.drawPolygon(shapeRenderer);
		playerActor.getWeapon().drawPolygon(shapeRenderer);
		for (FC_RoadActor temp : createRoadProp.getAllRoad())
			temp.drawPolygon(shapeRenderer);
		for (FC_PropActor temp : createRoadProp.getAllProp())
			temp.drawPolygon(shapeRenderer);
		shapeRenderer.end();
	}

	/**
	 * Returns the round to its starting state: level 0 speeds, score 0, start time now, and the
	 * pause and end widgets hidden; the submission flags are cleared by the Restart click instead.
	 */
	private void resetGame() {
		FC_Context.Audio_Manager.playMusic(FC_AudioPath.BackGround1);
		createRoadProp.reset();
		FC_Config.isPlay = true;
		isNewRecord = false;
		isGameOver = false;
		playerActor.setStatus(FC_PlayerStatus.Normal);
		playerActor.setPosition(150, 150);
		changeLevel(0);
		startTime = new Date();
		nowBottomValue = 165;
		nowScore = 0;
		((Button2) uiLayout.findSprite("Button-7-0")).setEnabled(true);
		uiLayout.findSprite("google_score").setVisible(false);
		uiLayout.findSprite("Button-4-0").setVisible(false);
		uiLayout.findSprite("Button-5-0").setVisible(false);
		uiLayout.findSprite("Button-6-0").setVisible(false);
		uiLayout.findSprite("BackGround-4-0").setVisible(false);
		uiLayout.findSprite("BackGround-8-0").setVisible(false);
	}

	public void changePoint(int value) {
		// A value of 0 lays out the pause panel; any other value lays out the end panel and draws
		// the best score with its own begin/end, so it must be called while the batch is closed.
		if (value == 0) {
			uiLayout.findSprite("Button-6-0").setPosition(270, 158);
			uiLayout.findSprite("Button-5-0").setPosition(421, 158);
		} else {
			uiLayout.findSprite("Button-5-0").setPosition(421, 158);
			uiLayout.findSprite("google_score").setPosition(270, 158);
			batch.begin();
			googleScoreFont.getData().setScale(0.8f);
			googleScoreFont.draw(batch, String.valueOf(maxScore), 333, 196);
			batch.end();

			if (isNewRecord && !issubmit) {
				issubmit = true;
				System.out.println("hel:提交分数：" + maxScore);
				FC_Config.Game.submitScore(maxScore);
			}
			// The PPE value is the current round score, not the best, and it is sent once per
			// round whether or not it is a record.
			if (!isPPESumbit) {
				FC_Config.Game.submitPPE(nowScore, 0);
				isPPESumbit = true;
			}
		}
	}

	@Override
	public void dispose() {
		// The batch is the stage's own, so the stage disposes it.
		stage.dispose();
		shapeRenderer.dispose();
		bitmapFont1.dispose();
		googleScoreFont.dispose();
		smogParticle0.dispose();
		smogParticle1.dispose();
	}

	@Override
	public void hide() {
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public void onClickButton(Button2 button) {
		hasCount = false;
		// The actions are chosen by each button's click name.
		if (button.getOnClickName().equals("Resume")) {// 恢复
			FC_Config.isPlay = true;
			((Button2) uiLayout.findSprite("Button-7-0")).setEnabled(true);
			uiLayout.findSprite("Button-4-0").setVisible(false);
			uiLayout.findSprite("Button-5-0").setVisible(false);
			uiLayout.findSprite("Button-6-0").setVisible(false);
			uiLayout.findSprite("BackGround-4-0").setVisible(false);
			uiLayout.findSprite("BackGround-8-0").setVisible(false);
		} else if (button.getOnClickName().equals("Restart")) {// 重新开始
			// Clearing both flags lets the next game over submit again.
			issubmit = false;
			isPPESumbit = false;
			resetGame();
			((Button2) uiLayout.findSprite("Button-7-0")).setEnabled(true);
		} else if (button.getOnClickName().equals("Pause")) {// 暂停
			FC_Config.isPlay = false;
			((Button2) uiLayout.findSprite("Button-7-0")).setEnabled(false);
			uiLayout.findSprite("google_score").setVisible(false);
			uiLayout.findSprite("Button-4-0").setVisible(true);
			uiLayout.findSprite("Button-5-0").setVisible(true);
			uiLayout.findSprite("Button-6-0").setVisible(true);
			uiLayout.findSprite("BackGround-8-0").setVisible(true);
			// Because hasCount is cleared at the top of this method, every Pause click reaches the
			// splash-ad call.
			if (hasCount == false) {
				hasCount = true;
				FC_Context.Data_Manager.setCountPreperSplash();
				FC_Config.Game.onShowSplashAd();
			}
			changePoint(0);
		} else if (button.getOnClickName().equals("Menu")) {
			// Leaving for the menu clears the record flags so a later round starts with no pending
			// submission.
			FC_Config.Game.lalala();
			isNewRecord = false;
			issubmit = false;
			FC_Config.Game.setScreen(new FC_StartGame());
		} else if (button.getOnClickName().equals("google_score")) {
			FC_Config.Game.gogoGoogleRank();
		}
	}

	@Override
	public void onClickCheck(CheckBox check) {
	}

	@Override
	public void onClickSpriteBase(Widget widget) {
	}

	@Override
	public void onDelete() {
		// A round with no points adds no rank entry, but the stored maximum is saved in every
		// case; the time is formatted as mm:ss, the same way collision does it.
		if (nowScore > 0) {
			int time = (int) (new Date().getTime() - startTime.getTime()) / 1000;
			int minute = time / 60;
			time -= minute * 60;
			String min;
			String sce;
			if (minute < 10)
				min = "0" + minute;
			else
				min = String.valueOf(minute);

			if (time < 10)
				sce = "0" + time;
			else
				sce = String.valueOf(time);
			FC_Context.Data_Manager.updateRankData(new FC_RankData(nowScore,
					String.format("%s:%s", min, sce)));
		}
		FC_Context.Data_Manager.setMaxScore(maxScore);
		FC_Config.isPlay = false;
		FC_Context.Audio_Manager.stopMusic();
		FC_Context.Audio_Manager.playSound(FC_AudioPath.GAME_VOER);
		((Button2) uiLayout.findSprite("Button-7-0")).setEnabled(false);
		isGameOver = true;
		((Button2) uiLayout.findSprite("Button-7-0")).setEnabled(false);
		uiLayout.findSprite("google_score").setVisible(true);
		uiLayout.findSprite("Button-4-0").setVisible(true);
		uiLayout.findSprite("Button-5-0").setVisible(true);
		uiLayout.findSprite("BackGround-4-0").setVisible(true);
	}

	@Override
	public void pause() {
		pauseGame();
	}

	// 是否暂停游戏
	public void pauseGame() {
		// Skipped after game over so the pause panel does not replace the end panel; the libGDX
		// pause() callback also arrives here when the app loses focus.
		if (!isGameOver) {
			FC_Config.isPlay = false;
			((Button2) uiLayout.findSprite("Button-7-0")).setEnabled(false);
			uiLayout.findSprite("google_score").setVisible(false);
			uiLayout.findSprite("Button-4-0").setVisible(true);
			uiLayout.findSprite("Button-5-0").setVisible(true);
			uiLayout.findSprite("Button-6-0").setVisible(true);
			uiLayout.findSprite("BackGround-8-0").setVisible(true);
			changePoint(0);
		}
	}

	@Override
	public void render(float delta) {
		// 监听返回键
		if (Gdx.input.isKeyPressed(Keys.BACK)
				|| Gdx.input.isKeyPressed(Keys.ESCAPE)) {
			FC_Config.isBack = true;
			FC_Config.isPlay = false;
			((Button2) uiLayout.findSprite("Button-7-0")).setEnabled(false);
			if (isGameOver) {
				uiLayout.findSprite("Button-6-0").setVisible(false);
				uiLayout.findSprite("google_score").setVisible(true);
			} else {
				// isPlay was just set to false above, so this branch always shows the resume
				// button when the game is not over.
				if (!FC_Config.isPlay) {
					uiLayout.findSprite("Button-6-0").setVisible(true);
					if (hasCount == false) {
						hasCount = true;
						FC_Context.Data_Manager.setCountPreperSplash();
						FC_Config.Game.onShowSplashAd();
					}
				}
			}
			uiLayout.findSprite("Button-4-0").setVisible(true);
			uiLayout.findSprite("Button-5-0").setVisible(true);
			uiLayout.findSprite("BackGround-8-0").setVisible(true);
		}
		if (Gdx.input.isKeyPressed(Keys.C))
			lightSpeed.reset();

		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		shapeRenderer.setProjectionMatrix(camera.combined);
		batch.setProjectionMatrix(camera.combined);

		// 绘制背景
		batch.begin();
		// Levels 4 and 5 switch to the second background texture.
		if (FC_Config.GameLevel > 3)// 绘制不同天色
			batch.draw(texture_Background1, 0, 0);
		else
			batch.draw(texture_Background, 0, 0);
		smogParticle0.draw(batch, 3);
		smogParticle1.draw(batch, 3);
		batch.end();

		// Removing and re-adding the player puts it last among the stage children, so it draws
		// over roads and props added since.
		playerActor.remove();
		stage.addActor(playerActor);

		
		// Actors and the light-speed effect advance only while playing, but the stage is still
		// drawn so a paused frame stays on screen.
		if (FC_Config.isPlay) {
			stage.act();
			lightSpeed.act(delta);
		}
		stage.draw();

		batch.begin();
		playerActor.getWeapon().draw(batch, 1);
		batch.draw(texture_Light, 0, 0);
		// The progress bar base sits at x 115 and its head moves with nowBottomValue as points add
		// up.
		batch.draw(texture_Bottom, 115, 10);
		batch.draw(texture_BottomHead, nowBottomValue, 7);

		batch.draw(texture_Gold, 60, 440);
		bitmapFont1.draw(batch, String.valueOf(nowScore), 95, 473);

		lightSpeed.draw(batch);
		batch.end();
		// Pickups and level changes run after drawing, so their effects appear from the next
		// frame.
		collision();
		changeBottonValue();// 改变背景模块长度
		uiLayout.renderAll();
		if (this.isGameOver) {
			if (hasCount == false) {
				hasCount = true;
				FC_Context.Data_Manager.setCountPreperSplash();
				FC_Config.Game.onShowSplashAd();
			}
			changePoint(1);
		}
		// New roads and props are spawned only while playing, and expired ones are removed in
		// every frame.
		if (FC_Config.isPlay)
			createRoadProp.create();		// 创建通道
		destroyData();// 删除过期数据
		// The bullet line uses shapeRenderer after every batch has ended.
		playerActor.getWeapon().drawWeaponeLine(shapeRenderer);// 画子弹
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public void show() {
		// The stored best score is loaded before the ship is given it and before changePoint draws
		// it.
		maxScore = FC_Context.Data_Manager.getMaxScore();

		camera = ScreenCamera.createCamera();
		bitmapFont1 = new BitmapFont(Gdx.files.internal("Font/f1.fnt"),
				Gdx.files.internal("Font/f1.png"), false);

		googleScoreFont = new BitmapFont(Gdx.files.internal("Font/f1.fnt"),
				Gdx.files.internal("Font/f1.png"), false);

		stage = new Stage();
		stage.getViewport().setCamera(camera);
		uiLayout = new SpriteManager("UiData/MainGame.json",
				ScreenCamera.createCamera(), FC_Context.Asset_Manager);
		uiLayout.setListener(this);
		ParticleEffect tempParticleEffect;
		tempParticleEffect = new ParticleEffect();
		tempParticleEffect.load(Gdx.files.internal("Particle/Smog0"),
				Gdx.files.internal("Particle/"));
		smogParticle0 = new FC_ParticleActor(0, 0, tempParticleEffect);

		tempParticleEffect = new ParticleEffect();
		tempParticleEffect.load(Gdx.files.internal("Particle/Smog1"),
				Gdx.files.internal("Particle/"));
		smogParticle1 = new FC_ParticleActor(0, 0, tempParticleEffect);

		// The UI layout gets each event first, then the stage, then this screen's touch handlers.
		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(uiLayout);
		inputMultiplexer.addProcessor(stage);
		inputMultiplexer.addProcessor(this);

		Gdx.input.setInputProcessor(inputMultiplexer);

		// The batch is borrowed from the stage, which is why dispose only disposes the stage.
		batch = stage.getBatch();

		lightSpeed = new FC_LightSpeed();

		texture_Background = FC_Context.Asset_Manager
				.getTextureRegion("BackGround-1-0");
		texture_Background1 = FC_Context.Asset_Manager
				.getTextureRegion("BackGround-3-0");
		texture_Gold = FC_Context.Asset_Manager
				.getTextureRegion("BackGround-2-0");
		texture_Bottom = FC_Context.Asset_Manager.getTextureRegion("Bottom-0-0");
		texture_BottomHead = FC_Context.Asset_Manager
				.getTextureRegion(String.format("Bottom-%s-1", player));
		texture_Light = FC_Context.Asset_Manager
				.getTextureRegion("BackGround-9-0");
		// The road and prop creator must exist before the player, which receives its road list.
		createRoadProp = new FC_CreateRoadProp(stage, false);

		TextureRegion[] playerRegion = new TextureRegion[8];
		for (int i = 0; i < playerRegion.length; i++)
			playerRegion[i] = FC_Context.Asset_Manager
					.getTextureRegion(String.format("Character-%s-%s", player,
							i));
		Polygon playerPolygon = FC_Context.GetPolygon("Character-0-5");
		Polygon weaponPolygon = FC_Context.GetPolygon("Weapon-0-1");
		TextureRegion weaponRegion = FC_Context.Asset_Manager
				.getTextureRegion("Weapon-0-1");
		playerActor = new FC_PlayerActor(playerRegion, playerPolygon,
				weaponRegion, weaponPolygon, createRoadProp.getAllRoad());
		playerActor.setPosition(120, 95);

		shipActor = new FC_ShipActor(
				FC_Context.Asset_Manager.getTextureRegion("Ship-0-0"), false);
		shipActor.setPosition(600, FC_Config.HEIGHT - shipActor.getHeight());
		stage.addActor(shipActor);

		TextureRegion[] labelspeedRegions = new TextureRegion[26];
		for (int i = 0; i < labelspeedRegions.length; i++)
			labelspeedRegions[i] = FC_Context.Asset_Manager
					.getTextureRegion("Label-2-" + i);
		speedLabelActor = new FC_LabelActor(labelspeedRegions);
		speedLabelActor.setPosition(160, 30);
		stage.addActor(shipActor);
		stage.addActor(playerActor);
		playerActor.setDuration(0.065f);
		FC_Config.isPlay = true;
		// GameLevel is set to -1 and then changeLevel(0) is called, so every level threshold
		// starts from level 0 with level-0 speeds.
		FC_Config.GameLevel = -1;
		changeLevel(0);
		
		playerActor.setListener(this);// 玩家状态监听
		shipActor.setScore(maxScore);
		FC_Context.Audio_Manager.playMusic(FC_AudioPath.BackGround1);
		// resetGame runs last because it relies on the player, the UI layout and the road creator
		// built above.
		resetGame();
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// While playing, touches in the top-left 70x50 area are not passed on, and a player in the
		// Delete state gets none; the event is always reported as handled.
		if (FC_Config.isPlay)
			if (screenX < 70 && screenY < 50) {

			} else if (playerActor.getStatus() != FC_PlayerStatus.Delete)
				playerActor.touchDown(screenX, screenY, pointer, button);
		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Applies the same region and status rules as touchDown so each press and release reach
		// the player as a pair.
		if (FC_Config.isPlay)
			if (screenX < 70 && screenY < 50) {

			} else if (playerActor.getStatus() != FC_PlayerStatus.Delete)
				playerActor.touchUp(screenX, screenY, pointer, button);
		return true;
	}

}
