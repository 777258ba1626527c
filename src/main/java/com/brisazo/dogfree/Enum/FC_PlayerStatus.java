/*
 * Lists the seven states a player can be in, ending with Delete.
 */
package com.brisazo.dogfree.Enum;

/**
 * 玩家状态枚举类
 */
public enum FC_PlayerStatus
{
    Normal,
    Jump,
    Down,
    Head1,
    Jump1,
    Jump2,
    Delete;
}
