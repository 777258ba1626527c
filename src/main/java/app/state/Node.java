package app.state;

import java.util.ArrayList;

/**
 * A node with bounds, layer, alpha and keyed elements, as StateSnapshot captures it.
 */
public class Node
{
    private int leftBound;
    private int topBound;
    private int layer;
    private int alpha;
    private final ArrayList<Element> elements=new ArrayList<Element>();

    public Node(int leftBound,int topBound,int layer,int alpha)
    {
        this.leftBound=leftBound;
        this.topBound=topBound;
        this.layer=layer;
        this.alpha=alpha;
    }

    public int getLeftBound()
    {
        return leftBound;
    }

    public void setLeftBound(int leftBound)
    {
        this.leftBound=leftBound;
    }

    public int getTopBound()
    {
        return topBound;
    }

    public void setTopBound(int topBound)
    {
        this.topBound=topBound;
    }

    public int getLayer()
    {
        return layer;
    }

    public void setLayer(int layer)
    {
        this.layer=layer;
    }

    public int getAlpha()
    {
        return alpha;
    }

    public void setAlpha(int alpha)
    {
        this.alpha=alpha;
    }

    /**
     * The live list: adding or removing here changes the node.
     */
    public ArrayList<Element> getElements()
    {
        return elements;
    }

    /**
     * Null when no element has this key.
     */
    public Element getElement(String key)
    {
        for(Element e:elements)
        {
            if(e.getKey().equals(key))
                return e;
        }
        return null;
    }
}
