/*
 * Distinguishes the six kinds of actor placed in the game world.
 */
package com.brisazo.dogfree.Enum;

/**
 * 模型类型枚举类
 */
public enum FC_ActorType
{
    Prop,
    Road,
    Obstacle,
    Character,
    Head,
    Weapon
}
