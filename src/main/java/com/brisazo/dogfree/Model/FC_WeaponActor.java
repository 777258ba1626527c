/*
 * Fires the player's weapon towards the top of the screen and anchors it where it strikes a road.
 * shoot() puts it in Shoot and starts a 0.2 s moveTo. act() then checks road contact: a hit
 * switches to Hit and calls the player's onHit(); rising above the screen returns it to Normal.
 * While in Shoot or Hit it scrolls with the road and is drawn, along with a line to the player. In
 * Normal or Roll it is hidden. The player must be attached with setListener() before shoot(),
 * act() or drawing the line.
 */
package com.brisazo.dogfree.Model;

import com.brisazo.dogfree.Enum.FC_PlayerStatus;
import com.brisazo.dogfree.Enum.FC_WeaponStatus;
import com.brisazo.dogfree.FC_Config;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import app.util.Logger;

import java.util.Date;
import java.util.List;

public class FC_WeaponActor extends FC_CollideActor {
    public List<FC_RoadActor> allRoad;
    private FC_WeaponStatus status = FC_WeaponStatus.Normal;
    private FC_PlayerActor Player;
    /**
     * Time of the last shot in ms, used for the 600 ms cooldown.
     */
    private long shootTime;

    public FC_WeaponActor(TextureRegion region, Polygon polygon, List<FC_RoadActor> allRoad) {
        super(region, polygon);
        this.allRoad = allRoad;
    }

    @Override
    public void act(float parentAlpha) {
        super.act(parentAlpha);
        switch (status) {
            case Shoot:
                if (isCollision()) {
                    // On contact the weapon is nudged 5 right and 15 up. Its move action is
                    // cleared so that it stays on the road.
                    setPosition(getX() + 5, getY() + 15);
                    status = FC_WeaponStatus.Hit;
                    this.getActions().clear();
                    Player.onHit();
                } else if (getY() - getHeight() > FC_Config.HEIGHT || getY() > FC_Config.HEIGHT) {
                    status = FC_WeaponStatus.Normal;
                }
                break;
            case Hit:
                break;
            default:
                // only a shot or hooked weapon scrolls with the road
                return;
        }

        setX(getX() - Gdx.graphics.getDeltaTime() * FC_Config.MoveSpeed);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (status != FC_WeaponStatus.Normal && status != FC_WeaponStatus.Roll) {
            super.draw(batch, parentAlpha);
        }
    }

    public void drawWeaponeLine(ShapeRenderer renderer) {
        if (Player.getStatus() == FC_PlayerStatus.Delete) return;
        if (status == FC_WeaponStatus.Hit || status == FC_WeaponStatus.Shoot) {

            renderer.begin(ShapeRenderer.ShapeType.Line);
            renderer.setColor(new Color(1, 1, 1, 1));
            // Line from 70,70 above the player's origin to 5,5 above the weapon's.
            renderer.line(Player.getX() + 70, Player.getY() + 70, getX() + 5, getY() + 5);
            renderer.end();
        }
    }

    public FC_WeaponStatus getStatus() {
        return status;
    }

    public boolean isCollision() {
        for (FC_RoadActor data : allRoad) {
            if (contains(data)) {
                return true;
            }
        }
        return false;
    }

    public void setListener(FC_PlayerActor listener) {
        this.Player = listener;
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        allSprite[currentFrame].setPosition(getX(), getY());
    }

    public void setStatus(FC_WeaponStatus status) {
        // A weapon in flight keeps Shoot; only act() ends it.
        if (this.status == FC_WeaponStatus.Shoot) return;
        this.status = status;
    }

    public void shoot() {
        if (status == FC_WeaponStatus.Shoot) return;
        // Example: a tap 400 ms after the last shot is ignored; at 600 ms or more it fires.
        if (new Date().getTime() - shootTime < 600) return;
        Logger.print("武器射出");
        shootTime = new Date().getTime();
        setPosition(Player.getX() + 40, Player.getY() + 50);
        // Flies to 300 right of the player and up to height 540 in 0.2 s.
        this.addAction(Actions.moveTo(Player.getX() + 300, 540, 0.2f));
        status = FC_WeaponStatus.Shoot;
    }


}
