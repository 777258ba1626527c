/*
 * Captures a Node's bounds, layer and alpha, plus the link settings of each of its elements, so
 * they can be written back later. The constructor fixes which entries exist, one per element
 * present at that moment. readFrom refreshes their values by key but never adds or drops entries,
 * and writeTo restores them. Elements are matched by key rather than position, so a node whose
 * elements were reordered still gets the right values.
 */
package app.state;

import java.util.ArrayList;

/**
 * 状态快照类。
 */
public class StateSnapshot
{
    private ArrayList<EntrySnapshot> entries=new ArrayList<StateSnapshot.EntrySnapshot>();
    private int leftBound;
    private int topBound;
    private int layer;
    private int alpha;
    
    public StateSnapshot(Node input)
    {
        leftBound=input.getLeftBound();
        topBound=input.getTopBound();
        layer=input.getLayer();
        alpha=input.getAlpha();
        
        ArrayList<Element> tmps=input.getElements();
        for(int i=0,c=tmps.size();i<c;i++)
        {
            Element tmp=tmps.get(i);
            entries.add(new StateSnapshot.EntrySnapshot(tmp));
        }
    }
    
    public void writeTo(Node output)
    {
        output.setLeftBound(leftBound);
        output.setTopBound(topBound);
        output.setLayer(layer);
        output.setAlpha(alpha);
        
        for(int i=0,c=entries.size();i<c;i++)
        {
            entries.get(i).writeTo(output);
        }
    }

    
    public void readFrom(Node input)
    {
        leftBound=input.getLeftBound();
        topBound=input.getTopBound();
        layer=input.getLayer();
        alpha=input.getAlpha();

        for(int i=0,c=entries.size();i<c;i++)
        {
            entries.get(i).readFrom(input);
        }
    }

    /**
     * 实体快照类。
     */
    static class EntrySnapshot
    {
        /**
         * Final, because the key is the entry's only lasting link to an element; the element
         * reference itself is replaced by readFrom.
         */
        private final String key;
        private Element element;
        private Element link;
        private int offset;
        private Element.Strength refStrength;
        private int count;
        
        public EntrySnapshot(Element refElement)
        {
            element=refElement;
            key=refElement.getKey();
            link=refElement.getLink();
            offset=refElement.getOffset();
            refStrength=refElement.getStrength();
            count=refElement.getCount();
        }
        
        /**
         * Relinks the node's element with this key; a node without it is left as it is.
         */
        public void writeTo(Node os)
        {    
            Element target=os.getElement(key);
            if(target!=null)
                target.linkTo(link,offset,refStrength,count);
        }
        
        public void readFrom(Node input)
        {
            // After this, element is null when the key is missing; the key itself is kept.
            element=input.getElement(key);
            
            if(element!=null)
            {
                link=element.getLink();
                offset=element.getOffset();
                refStrength=element.getStrength();
                count=element.getCount();
            }
            else
            {
                link=null;
                offset=count=0;
                // With no element present, the entry falls back to no link, zero offset and count,
                // and STRONG strength. writeTo skips this key anyway while the node still lacks
                // it.
                refStrength=Element.Strength.STRONG;
            }
        }
    }
}
