/*
 * A model subclass that adds no fields or behaviour to its base.
 */
package unnamed;

public final class PlaceholderModel extends ModelBase
{
    public PlaceholderModel()
    {}
}
