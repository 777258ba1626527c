package com.brisazo.dogfree.Enum;

/**
 * 武器状态枚举类
 */
public enum FC_WeaponStatus
{
    /**
     * Hit and Roll both end with the weapon gone.
     */
    Normal,
    Shoot,  //发射中
    Hit,    //被击中(消失)
    Roll    //滚落(消失)
}
