/*
 * Names the two prop types as plain constants with no fields.
 */
package com.brisazo.dogfree.Enum;

/**
 * 道具类型枚举类
 */
public enum FC_PropType
{
    /* 金币、银币 */
    Gold,
    Silver
}
