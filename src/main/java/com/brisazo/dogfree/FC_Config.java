/*
 * Holds game-wide constants, plus mutable static fields that screens and helpers share as global
 * state, such as the level, move speed and game instance.
 */
package com.brisazo.dogfree;

/**
 * 游戏常量 
 */
public class FC_Config
{
    public static final boolean DEBUG = false;

    public static final String PACKAGE_NAME = "com.example.FlyCat";

    /**
     * XML polygon coordinates are divided by this ratio, so 1 leaves them unchanged.
     */
    public static final float STAGE_WORLD_RATIO = 1;    //Stage舞台和世界舞台的比例
    public static final float PLAYER_JUMP_SPEED = 50;   //Player纵向弹射初速度
    public static final float PLAYER_JUMP_ANGLE = 90;   //Player纵向弹射角度

    public static final float PLAYER_SLIDE_SPEED = 30;  //Player横向碰撞初速度
    public static final float PLAYER_SLIDE_ANGLE = 85;  //Player横向碰撞角度

    public static final float PLAYER_COLL_SPEED = 40;   //Player碰撞速度
    public static final float PLAYER_COLL_ANGLE = 90;   //Player碰撞角度

    public static final int[] PROP_SCORE = { 5, 50 };   //成筛选中各道具增加积分

    public static final int WIDTH = 800;
    public static final int HEIGHT = 480;

    public static boolean isPlay = false;
    public static float MoveSpeed = 450f;
    /**
     * Keys the map lists used for new segments; above 3, roads come from the second template set.
     */
    public static int GameLevel = 0;
    public static FC_FlyCatGame Game;
    public static boolean isBack = true;
    public static float ScoreRation;
    public static boolean isAdRun =false;

}
