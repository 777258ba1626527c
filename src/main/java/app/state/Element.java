/*
 * Stores a fixed key and one changeable link to another element, described by an offset, a
 * strength and a count.
 */
package app.state;

/**
 * A keyed element of a Node, linked to another element with an offset, strength and count.
 */
public class Element
{
    public enum Strength
    {
        STRONG
    }

    private final String key;
    private Element link;
    private int offset;
    private Strength strength=Strength.STRONG;
    private int count;

    public Element(String key)
    {
        this.key=key;
    }

    public String getKey()
    {
        return key;
    }

    public Element getLink()
    {
        return link;
    }

    public int getOffset()
    {
        return offset;
    }

    public Strength getStrength()
    {
        return strength;
    }

    public int getCount()
    {
        return count;
    }

    /**
     * Sets all four link fields in one call; until the first call the link is null, offset and
     * count are zero and strength is STRONG.
     */
    public void linkTo(Element link,int offset,Strength strength,int count)
    {
        this.link=link;
        this.offset=offset;
        this.strength=strength;
        this.count=count;
    }
}
