/*
 * A four-argument factory whose expected argument types and result depend on the kind byte fixed
 * at construction, with payload cast to the owner object that branch needs. The typeface branch
 * asks the payload's font resolver for a result. It either unwraps an immutable result or links
 * the result into the payload's typeface chain and returns the chained typeface. The other branch
 * binds the query to the payload, then wraps it in a new SQLiteCursor.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;

import java.util.Objects;

// Kind 0 resolves a typeface, any other kind builds a cursor for a bound query.
public final class DualFactory implements QuadFunction {
    /**
     * Only the value 0 is singled out; any other value takes the query branch.
     */
    public final byte kind;
    public final Object payload;

    public DualFactory(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object create(Object first, Object second, Object third, Object fourth) {
        switch (kind) {
            case 0: {
                ParagraphFonts self = (ParagraphFonts) payload;
                FontFamilySpec item = (FontFamilySpec) first;
                FontWeightSpec fontWeight = (FontWeightSpec) second;
                FontStyleSpec weight = (FontStyleSpec) third;
                FontSynthesisSpec style = (FontSynthesisSpec) fourth;

                FontResolver resolver = self.fontResolver;
                // The third and fourth arguments reach the resolver only as their int values.
                int weightValue = weight.value;
                int styleValue = style.value;
                Object result = ((FontResolverImpl) resolver).resolve(item, fontWeight, weightValue, styleValue);
                // An immutable result is returned at once and never added to the chain.
                if (result instanceof ImmutableTypefaceResult) {
                    return (Typeface) ((ImmutableTypefaceResult) result).value;
                }

                // Results that may still change are chained so they can be tracked later.
                Object wrapped = (self.typefaceChain = new TypefaceChainNode(result, self.typefaceChain)).typeface;
                // getClass() throws NullPointerException if the node holds no typeface.
                wrapped.getClass();
                return (Typeface) wrapped;
            }
            default: {
                BindableQuery self = (BindableQuery) payload;
                SQLiteDatabase db = (SQLiteDatabase) first;
                SQLiteCursorDriver driver = (SQLiteCursorDriver) second;
                String editTable = (String) third;
                SQLiteQuery query = (SQLiteQuery) fourth;

                // A null query fails here, before anything is bound or a cursor is made.
                SQLiteQuery nonNullQuery = Objects.requireNonNull(query);
                // Binding happens before the cursor is created over the same query object.
                self.bindTo(new QueryProgram(nonNullQuery));
                return new SQLiteCursor(driver, editTable, nonNullQuery);
            }
        }
    }
}
