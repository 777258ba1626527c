/*
 * Runs the player character as a state machine over FC_PlayerStatus. act() moves it each frame,
 * either along a parabola or by fixed steps. It switches state when it touches a road or falls out
 * of view. draw() picks the animation frame, the trail ghosts and the sounds for the same state.
 * Touch input starts a jump, fires the owned weapon or forces the second jump. The weapon calls
 * back onHit() when it strikes a road, which starts the Jump1 arc. The player and the weapon share
 * one road list for their collision tests.
 */
package com.brisazo.dogfree.Model;

import com.brisazo.dogfree.Enum.FC_PlayerStatus;
import com.brisazo.dogfree.Enum.FC_WeaponStatus;
import com.brisazo.dogfree.FC_Config;
import com.brisazo.dogfree.FC_Context;
import com.brisazo.dogfree.Helper.FC_AudioPath;
import com.brisazo.dogfree.Helper.FC_Parabolic;
import com.brisazo.dogfree.Interface.FC_ICharacter;
import com.brisazo.dogfree.Interface.FC_IWeapon;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import app.util.Logger;

import java.util.Date;
import java.util.List;

public class FC_PlayerActor extends FC_CollideActor implements FC_IWeapon {

    /**
     * Standing height on a road; landings in act() snap to it.
     */
    private final static float playerY = 90f;
    /**
     * Current state; act() and draw() both branch on it, and this class changes it only through
     * setStatus().
     */
    protected FC_PlayerStatus status = FC_PlayerStatus.Normal;
    /**
     * Trajectory shared by act(), which uses run, runDown and runUp, and by draw(), which uses the
     * matching Last calls for the ghosts. touchDown in Normal replaces it; the other transitions
     * reset it in place.
     */
    protected FC_Parabolic parabolic = new FC_Parabolic();
    /**
     * Two pickup effects, index 0 and 1, each shown for 200 ms after playParticle().
     */
    private final ParticleEffect[] particleProp = new ParticleEffect[2];
    private FC_ICharacter iCharacter;
    private FC_WeaponActor weapon;
    /**
     * True when the last parabola step reported 0 in its third element. Jump and Jump2 land only
     * while it is false, and Jump1 needs it true to start Jump2.
     */
    private boolean isUP;
    /**
     * touchUp() sets it; touchDown() in Jump or Jump2 and the fall into Delete clear it. In Jump1
     * it chooses between a straight drop and following the parabola.
     */
    private boolean isTouchUp = false;
    private List<FC_RoadActor> allRoad;
    /**
     * Counts taps during Jump2 so that only every second tap fires.
     */
    private int doubleShoot = 0;
    /**
     * Threshold height for Jump1: onHit() sets it to 15 below the hit height, and the start of
     * Jump2 sets it to the current height.
     */
    private float hitY;
    /**
     * Millisecond timestamps of the last playParticle() call for each effect.
     */
    private long particleTime0;
    private long particleTime1;

    public FC_PlayerActor(TextureRegion[] allRegion, Polygon polygon, TextureRegion allRegionWeapon, Polygon polygonWeapon, List<FC_RoadActor> allRoad) {
        super(allRegion, polygon);
        this.allRoad = allRoad;
        // The weapon shares the same road list and reports road hits back to this actor through
        // setListener(this).
        weapon = new FC_WeaponActor(allRegionWeapon, polygonWeapon, this.allRoad);
        weapon.setListener(this);
        for (int i = 0; i < particleProp.length; i++) {
            particleProp[i] = new ParticleEffect();
            particleProp[i].load(Gdx.files.internal("Particle/prop" + i), Gdx.files.internal("Particle/"));
            particleProp[i].start();
        }
        // Backdated by 5000 ms so that neither effect shows until playParticle() is called.
        particleTime0 = new Date().getTime() - 5000;
        particleTime1 = new Date().getTime() - 5000;
        isPlay = false;
    }

    /**
     * Draws each effect while less than 200 ms have passed since its timestamp. Each call advances
     * the effect by a fixed 0.02 s step rather than by the frame delta.
     */
    private void drawParticle(Batch batch, float parentAlpha) {
        long dt0 = new Date().getTime() - particleTime0;
        if (dt0 < 200) {
            particleProp[0].setPosition(getX() + 20, getY() + 25);
            particleProp[0].draw(batch, 0.02f);
        }
        long dt1 = new Date().getTime() - particleTime1;
        if (dt1 < 200) {
            particleProp[1].setPosition(getX() + 20, getY() + 25);
            particleProp[1].draw(batch, 0.02f);
        }
    }

    @Override
    public void act(float parentAlpha) {
        super.act(parentAlpha);
        weapon.act(parentAlpha);
        switch (status) {
            case Normal:
                // On the ground the weapon goes back to Normal from Hit or Roll; setStatus leaves
                // a weapon in Shoot untouched.
                weapon.setStatus(FC_WeaponStatus.Normal);
                if (!isCollision()) {
                    setStatus(FC_PlayerStatus.Down);
                }
                isUP = false;
                break;
            case Jump:
                // parentAlpha is passed as elapsed time to step the jump parabola.
                float[] pos = parabolic.run(parentAlpha);
                setPosition(pos[0], pos[1]);
                isUP = pos[2] == 0;
                // Lands only while descending, on a road and above 55; the snap to playerY keeps
                // the running height fixed.
                if (isCollision() && !isUP && getY() > 55) {
                    setStatus(FC_PlayerStatus.Normal);
                    setY(playerY);
                    break;
                }
                // Below -10 control passes to Down, which finishes the fall.
                if (getY() < -10) {
                    setStatus(FC_PlayerStatus.Down);
                }
                break;
            case Jump1:
                // Once the touch is released the arc is dropped, and each act moves 0.5 right and
                // 4 down. It lands on a road above 55. It goes to Down on a road below 50 or when
                // it passes -40.
                if (isTouchUp) {
                    setPosition(getX() + 0.5f, getY() - 4);
                    isUP = false;
                    if (isCollision() && getY() > 55) {
                        setStatus(FC_PlayerStatus.Normal);
                        setY(playerY);
                    } else if ((isCollision() && getY() < 50) || getY() < -40) {
                        setStatus(FC_PlayerStatus.Down);
                    }
                } else {
                    float[] pos1 = parabolic.runDown(parentAlpha);
                    setPosition(pos1[0], pos1[1]);
                    isUP = pos1[2] == 0;  // true 顶到信号
                    if (getY() > hitY && isUP) {// 使用二跳
                        setStatus(FC_PlayerStatus.Jump2);
                        FC_Context.Audio_Manager.playSound(FC_AudioPath.Character_Jump2);
                        // 落地位置不同使用不同的二跳的高度
                        if (hitY < 200 - 15) {
                            parabolic.reset(FC_Config.PLAYER_COLL_ANGLE, ((200 - 15) - hitY) / 5 + FC_Config.PLAYER_COLL_SPEED, new float[]{getX(), getY()});
                        } else {
                            parabolic.reset(FC_Config.PLAYER_COLL_ANGLE, FC_Config.PLAYER_COLL_SPEED, new float[]{getX(), getY()});
                        }
                        hitY = getY();
                    }
                }
                break;
            case Jump2:
                // 二跳后玩家武器进入火焰轮状态
                weapon.setStatus(FC_WeaponStatus.Roll);
                float[] pos2 = parabolic.runUp(parentAlpha);
                // Horizontal position is capped at 200.
                if (pos2[0] > 200) {
                    pos2[0] = 200;
                }
                setPosition(pos2[0], pos2[1]);
                isUP = pos2[2] == 0;  // true 顶到信号
                // Landing during Jump2 needs road contact, descent and a height under 90.
                if (isCollision() && !isUP && getY() < 90) {
                    setStatus(FC_PlayerStatus.Normal);
                    // Only when x is beyond 120 and no action is running: y snaps and a 0.5 s
                    // moveTo slides back to x 120. Otherwise the landing height is left as it is.
                    if (getX() > 120 && getActions().size == 0) {// 上平台时复原
                        setY(playerY);
                        addAction(Actions.moveTo(120, playerY, 0.5f));
                    }

                } else {
                    if (getY() < -10) {
                        setStatus(FC_PlayerStatus.Down);
                    }
                }
                break;
            case Down:   // 掉出屏幕
                // Falls 10 units per act, whatever the frame time.
                setY(getY() - 10);
                if (isCollision() && getY() > 55) {
                    setY(playerY);
                    setStatus(FC_PlayerStatus.Normal);
                } else {
                    // Below 25 with no road the player is removed: flags cleared, weapon reset and
                    // the listener told. Delete does nothing further in act().
                    if (getY() < 25) {
                        isTouchUp = false;
                        isUP = false;
                        setStatus(FC_PlayerStatus.Delete);
                        weapon.setStatus(FC_WeaponStatus.Normal);
                        if (iCharacter != null) {
                            iCharacter.onDelete();
                        }
                    }
                }
                break;
            case Delete:
                break;
            default:
        }

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Particles are drawn before the body, so they appear behind it.
        drawParticle(batch, parentAlpha);
        switch (status) {
            case Normal:
                // The run cycle uses the Gdx frame delta, not parentAlpha, and steps at most one
                // frame per call.
                stateTime += Gdx.graphics.getDeltaTime();
                if (stateTime >= duration) {
                    stateTime = stateTime - duration;
                    if (currentFrame < 2) {
                        currentFrame++;
                    } else {
                        currentFrame = 0;
                    }
                    // Frame 1 plays Run1; frames 0 and 2 play Run2.
                    if (currentFrame % 2 == 1) {    // 0 1 2交替发出声音
                        FC_Context.Audio_Manager.playSound(FC_AudioPath.Character_Run1);
                    } else {
                        FC_Context.Audio_Manager.playSound(FC_AudioPath.Character_Run2);
                    }
                }
                break;
            case Jump:
                currentFrame = 3;
                // runLast places five ghosts at alpha 0.3 along the jump arc, at offsets of 0 to 4
                // frame deltas.
                for (int i = 0; i < 5; i++) {
                    float[] pos = parabolic.runLast(i * Gdx.graphics.getDeltaTime());
                    allSprite[currentFrame].setPosition(pos[0], pos[1]);
                    allSprite[currentFrame].draw(batch, 0.3f);
                }
                break;
            case Jump1:
                currentFrame = 4;
                // Ghosts show only while on the arc; the straight drop after release has none.
                if (!isTouchUp) {
                    for (int i = 0; i < 5; i++) {
                        float[] pos = parabolic.runDownLast(i * Gdx.graphics.getDeltaTime());
                        allSprite[currentFrame].setPosition(pos[0], pos[1]);
                        allSprite[currentFrame].draw(batch, 0.3f);
                    }
                }
                break;
            case Jump2:
                currentFrame = 5;
                for (int i = 0; i < 5; i++) {
                    float[] pos = parabolic.runUpLast(i * Gdx.graphics.getDeltaTime());
                    // Same cap of 200 as act(), so the ghosts line up with the body.
                    if (pos[0] > 200) {
                        pos[0] = 200;
                    }
                    allSprite[currentFrame].setPosition(pos[0], pos[1]);
                    // Rotation builds up across calls: five ghosts add 5 each, so the sprite turns
                    // 25 degrees per draw.
                    allSprite[currentFrame].setRotation(allSprite[currentFrame].getRotation() + 5);
                    allSprite[currentFrame].draw(batch, 0.3f);
                }
                break;
            case Down:
                super.draw(batch, parentAlpha);
                break;
            case Delete:
                // Delete alternates frames 6 and 7 on the duration timer; any other frame jumps to
                // 6 first.
                stateTime += Gdx.graphics.getDeltaTime();
                if (stateTime >= duration) {
                    stateTime = stateTime - duration;
                    if (currentFrame == 6) {
                        currentFrame = 7;
                    } else {
                        currentFrame = 6;
                    }
                }
                break;
            default:
        }
        super.draw(batch, parentAlpha);
    }

    public FC_PlayerStatus getStatus() {
        return status;
    }

    public FC_WeaponActor getWeapon() {
        return weapon;
    }

    /**
     * True when any shared road passes the inherited contains() test. An empty list means no
     * contact, so Normal drops into Down.
     */
    public boolean isCollision() {
        for (FC_RoadActor data : allRoad) {
            if (contains(data)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called by the weapon when it strikes a road, and starts Jump1 from the current point with
     * the slide angle and speed scaled by height. At y 150: angle base - 5, speed base + 50/15 ≈
     * 3.33. At y 60: angle base - 7, speed base + 140/30 ≈ 4.67. Exactly 90, or 200 and above,
     * uses the base values.
     */
    @Override
    public void onHit() {
        setStatus(FC_PlayerStatus.Jump1);
        FC_Context.Audio_Manager.playSound(FC_AudioPath.Character_Jump1);
        // 高度不同使用不同的高度
        if (getY() < 200 && getY() > 90) {
            parabolic.reset(FC_Config.PLAYER_SLIDE_ANGLE - (200 - getY()) / 10, (200 - getY()) / 15 + FC_Config.PLAYER_SLIDE_SPEED, new float[]{getX(), getY()});
        } else if (getY() < 90) {
            // 高度不同使用不同的高度
            parabolic.reset(FC_Config.PLAYER_SLIDE_ANGLE - (200 - getY()) / 20, (200 - getY()) / 30 + FC_Config.PLAYER_SLIDE_SPEED, new float[]{getX(), getY()});
        } else {
            parabolic.reset(FC_Config.PLAYER_SLIDE_ANGLE, FC_Config.PLAYER_SLIDE_SPEED, new float[]{getX(), getY()});
        }
        // Jump1 starts Jump2 only once the rising arc climbs back above this mark.
        hitY = getY() - 15;
    }

    /**
     * Id 0 restarts the first effect's 200 ms window; any other id restarts the second.
     */
    public void playParticle(int id) {
        if (id == 0) {
            particleTime0 = new Date().getTime();
        } else {
            particleTime1 = new Date().getTime();
        }
    }

    public void setListener(FC_ICharacter listener) {
        iCharacter = listener;
    }

    /**
     * Logs every change; no transition is refused here.
     */
    public void setStatus(FC_PlayerStatus status) {
        Logger.print("改变" + status);
        this.status = status;
    }

    /**
     * Handles taps by status. Normal starts a fresh jump parabola from the current point. Jump
     * fires the weapon. Jump2 fires on every second tap. Jump1 forces Jump2 with a slide arc
     * scaled by height. Down and Delete ignore taps.
     */
    public void touchDown(float x, float y, int pointer, int button) {
        if (status == FC_PlayerStatus.Normal) {   // 发出跳跃声音
            FC_Context.Audio_Manager.playSound(FC_AudioPath.Character_Jump);
            // A new FC_Parabolic replaces the old one, so no state from the previous jump carries
            // over.
            parabolic = new FC_Parabolic();
            parabolic.reset(FC_Config.PLAYER_JUMP_ANGLE, FC_Config.PLAYER_JUMP_SPEED, new float[]{getX(), getY()});
            setStatus(FC_PlayerStatus.Jump);
        } else if (status == FC_PlayerStatus.Jump || status == FC_PlayerStatus.Jump) {
            isTouchUp = false;
            weapon.shoot();
            doubleShoot = 0;
        } else if (status == FC_PlayerStatus.Jump2) {
            isTouchUp = false;
            // The first tap only counts; the second fires and resets the count.
            doubleShoot++;
            if (doubleShoot > 1) {
                weapon.shoot();
                doubleShoot = 0;
            }
        } else if (status == FC_PlayerStatus.Jump1) {
            setStatus(FC_PlayerStatus.Jump2);
            FC_Context.Audio_Manager.playSound(FC_AudioPath.Character_Jump2);
            // Three height bands: below 185 and above 90, below 90, or else base values. At y 60:
            // angle base - 7, speed base + 140/15 ≈ 9.33.
            if (getY() < 200 - 15 && getY() > 90) {
                parabolic.reset(FC_Config.PLAYER_SLIDE_ANGLE - (200 - getY()) / 10, (200 - getY()) / 15 + FC_Config.PLAYER_SLIDE_SPEED, new float[]{getX(), getY()});
            } else if (getY() < 90) { // 高度不同使用不同的高度
                parabolic.reset(FC_Config.PLAYER_SLIDE_ANGLE - (200 - getY()) / 20, (200 - getY()) / 15 + FC_Config.PLAYER_SLIDE_SPEED, new float[]{getX(), getY()});
            } else {
                parabolic.reset(FC_Config.PLAYER_SLIDE_ANGLE, FC_Config.PLAYER_SLIDE_SPEED, new float[]{getX(), getY()});
            }
        }
    }

    /**
     * Only records the release; act() reads the flag in Jump1.
     */
    public void touchUp(float x, float y, int pointer, int button) {
        isTouchUp = true;
    }
}
