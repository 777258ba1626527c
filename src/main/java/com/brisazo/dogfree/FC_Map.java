/*
 * One map segment: a level number plus the road and prop placements it lays out; both lists start
 * empty.
 */
package com.brisazo.dogfree;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图数据模型类
 */
public class FC_Map
{
    public int Level;
    public List<FC_RoadOrProp> Road;
    public List<FC_RoadOrProp> Prop;

    public FC_Map()
    {
        Road = new ArrayList<FC_RoadOrProp>();
        Prop = new ArrayList<FC_RoadOrProp>();
    }

}
