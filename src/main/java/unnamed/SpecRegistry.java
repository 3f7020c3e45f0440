/*
 * Builds a fixed set of FieldSpec values when the class is initialized, each made from
 * SpecDefaults.defaultSpec plus the size, weight, font, tracking and line-height constants that
 * SpecConstants holds for the same index. Indices 0 through 14 are published as static final
 * fields, and indices 15 through 29 go through the same call inside the static block. Every call
 * passes the same trailing literals, 0L, null and 16645977, so the specs differ only in their five
 * SpecConstants values. The only ordering that matters is Java's rule that static initializers run
 * in the order they are written.
 */
package unnamed;

/**
 * Declared abstract with no abstract members, so it has no instances of its own and the specs are
 * reached through the class, as in SpecRegistry.spec3. These fields are set by method calls rather
 * than compile-time constants. The first read of any one of them therefore initializes the whole
 * class, which runs all thirty FieldSpec.copy calls in one pass.
 */
public abstract class SpecRegistry {
    /**
     * Each field pairs its own index with the SpecConstants entries of the same number, so spec0
     * takes spec0Size, spec0Weight, spec0Font, spec0Tracking and spec0LineHeight. Adding a spec
     * means adding all five constants under the new index and copying the shared literal arguments
     * unchanged. Reading SpecDefaults.defaultSpec here also initializes SpecDefaults if that has
     * not already happened.
     */
    public static final FieldSpec spec0 = FieldSpec.copy(SpecDefaults.defaultSpec, 0L, SpecConstants.spec0Size, SpecConstants.spec0Weight, SpecConstants.spec0Font, SpecConstants.spec0Tracking, SpecConstants.spec0LineHeight, null, 16645977);
    public static final FieldSpec spec1 = FieldSpec.copy(SpecDefaults.defaultSpec, 0L, SpecConstants.spec1Size, SpecConstants.spec1Weight, SpecConstants.spec1Font, SpecConstants.spec1Tracking, SpecConstants.spec1LineHeight, null, 16645977);
    public static final FieldSpec spec2 = FieldSpec.copy(SpecDefaults.defaultSpec, 0L, SpecConstants.spec2Size, SpecConstants.spec2Weight, SpecConstants.spec2Font, SpecConstants.spec2Tracking, SpecConstants.spec2LineHeight, null, 16645977);
    public static final FieldSpec spec3 = FieldSpec.copy(SpecDefaults.defaultSpec, 0L, SpecConstants.spec3Size, SpecConstants.spec3Weight, SpecConstants.spec3Font, SpecConstants.spec3Tracking, SpecConstants.spec3LineHeight, null, 16645977);
    public static final FieldSpec spec4 = FieldSpec.copy(SpecDefaults.defaultSpec, 0L, SpecConstants.spec4Size, SpecConstants.spec4Weight, SpecConstants.spec4Font, SpecConstants.spec4Tracking, SpecConstants.spec4LineHeight, null, 16645977);
    public static final FieldSpec spec5 = FieldSpec.copy(SpecDefaults.defaultSpec, 0L, SpecConstants.spec5Size, SpecConstants.spec5Weight, SpecConstants.spec5Font, SpecConstants.spec5Tracking, SpecConstants.spec5LineHeight, null, 16645977);
    public static final FieldSpec spec6 = FieldSpec.copy(SpecDefaults.defaultSpec, 0L, SpecConstants.spec6Size, SpecConstants.spec6Weight, SpecConstants.spec6Font, SpecConstants.spec6Tracking, SpecConstants.spec6LineHeight, null, 16645977);
    public static final FieldSpec spec7 = FieldSpec.copy(SpecDefaults.defaultSpec, 0L, SpecConstants.spec7Size, SpecConstants.spec7Weight, SpecConstants.spec7Font, SpecConstants.spec7Tracking, SpecConstants.spec7LineHeight, null, 16645977);
    public static final FieldSpec spec8 = FieldSpec.copy(SpecDefaults.defaultSpec, 0L, SpecConstants.spec8Size, SpecConstants.spec8Weight, SpecConstants.spec8Font, SpecConstants.spec8Tracking, SpecConstants.spec8LineHeight, null, 16645977);
    public static final FieldSpec spec9 = FieldSpec.copy(SpecDefaults.defaultSpec, 0L, SpecConstants.spec9Size, SpecConstants.spec9Weight, SpecConstants.spec9Font, SpecConstants.spec9Tracking, SpecConstants.spec9LineHeight, null, 16645977);
    public static final FieldSpec spec10 = FieldSpec.copy(SpecDefaults.defaultSpec, 0L, SpecConstants.spec10Size, SpecConstants.spec10Weight, SpecConstants.spec10Font, SpecConstants.spec10Tracking, SpecConstants.spec10LineHeight, null, 16645977);
    public static final FieldSpec spec11 = FieldSpec.copy(SpecDefaults.defaultSpec, 0L, SpecConstants.spec11Size, SpecConstants.spec11Weight, SpecConstants.spec11Font, SpecConstants.spec11Tracking, SpecConstants.spec11LineHeight, null, 16645977);
    public static final FieldSpec spec12 = FieldSpec.copy(SpecDefaults.defaultSpec, 0L, SpecConstants.spec12Size, SpecConstants.spec12Weight, SpecConstants.spec12Font, SpecConstants.spec12Tracking, SpecConstants.spec12LineHeight, null, 16645977);
    public static final FieldSpec spec13 = FieldSpec.copy(SpecDefaults.defaultSpec, 0L, SpecConstants.spec13Size, SpecConstants.spec13Weight, SpecConstants.spec13Font, SpecConstants.spec13Tracking, SpecConstants.spec13LineHeight, null, 16645977);
    /**
     * spec14 is the last published field. Static field initializers and static blocks run in the
     * order written, so spec0 through spec14 are all assigned before the block below starts.
     */
    public static final FieldSpec spec14 = FieldSpec.copy(SpecDefaults.defaultSpec, 0L, SpecConstants.spec14Size, SpecConstants.spec14Weight, SpecConstants.spec14Font, SpecConstants.spec14Tracking, SpecConstants.spec14LineHeight, null, 16645977);

    static {
        // These specs are built but their results are not kept.
        FieldSpec.copy(SpecDefaults.defaultSpec, 0L, SpecConstants.spec15Size, SpecConstants.spec15Weight, SpecConstants.spec15Font, SpecConstants.spec15Tracking, SpecConstants.spec15LineHeight, null, 16645977);
        // If any copy call in this block throws, the whole class fails to initialize with
        // ExceptionInInitializerError. After that, every later use of SpecRegistry fails with
        // NoClassDefFoundError, including reads of spec0 through spec14, even though those were
        // already computed.
        FieldSpec.copy(SpecDefaults.defaultSpec, 0L, SpecConstants.spec16Size, SpecConstants.spec16Weight, SpecConstants.spec16Font, SpecConstants.spec16Tracking, SpecConstants.spec16LineHeight, null, 16645977);
        FieldSpec.copy(SpecDefaults.defaultSpec, 0L, SpecConstants.spec17Size, SpecConstants.spec17Weight, SpecConstants.spec17Font, SpecConstants.spec17Tracking, SpecConstants.spec17LineHeight, null, 16645977);
        FieldSpec.copy(SpecDefaults.defaultSpec, 0L, SpecConstants.spec18Size, SpecConstants.spec18Weight, SpecConstants.spec18Font, SpecConstants.spec18Tracking, SpecConstants.spec18LineHeight, null, 16645977);
        FieldSpec.copy(SpecDefaults.defaultSpec, 0L, SpecConstants.spec19Size, SpecConstants.spec19Weight, SpecConstants.spec19Font, SpecConstants.spec19Tracking, SpecConstants.spec19LineHeight, null, 16645977);
        FieldSpec.copy(SpecDefaults.defaultSpec, 0L, SpecConstants.spec20Size, SpecConstants.spec20Weight, SpecConstants.spec20Font, SpecConstants.spec20Tracking, SpecConstants.spec20LineHeight, null, 16645977);
        FieldSpec.copy(SpecDefaults.defaultSpec, 0L, SpecConstants.spec21Size, SpecConstants.spec21Weight, SpecConstants.spec21Font, SpecConstants.spec21Tracking, SpecConstants.spec21LineHeight, null, 16645977);
        FieldSpec.copy(SpecDefaults.defaultSpec, 0L, SpecConstants.spec22Size, SpecConstants.spec22Weight, SpecConstants.spec22Font, SpecConstants.spec22Tracking, SpecConstants.spec22LineHeight, null, 16645977);
        FieldSpec.copy(SpecDefaults.defaultSpec, 0L, SpecConstants.spec23Size, SpecConstants.spec23Weight, SpecConstants.spec23Font, SpecConstants.spec23Tracking, SpecConstants.spec23LineHeight, null, 16645977);
        FieldSpec.copy(SpecDefaults.defaultSpec, 0L, SpecConstants.spec24Size, SpecConstants.spec24Weight, SpecConstants.spec24Font, SpecConstants.spec24Tracking, SpecConstants.spec24LineHeight, null, 16645977);
        FieldSpec.copy(SpecDefaults.defaultSpec, 0L, SpecConstants.spec25Size, SpecConstants.spec25Weight, SpecConstants.spec25Font, SpecConstants.spec25Tracking, SpecConstants.spec25LineHeight, null, 16645977);
        FieldSpec.copy(SpecDefaults.defaultSpec, 0L, SpecConstants.spec26Size, SpecConstants.spec26Weight, SpecConstants.spec26Font, SpecConstants.spec26Tracking, SpecConstants.spec26LineHeight, null, 16645977);
        FieldSpec.copy(SpecDefaults.defaultSpec, 0L, SpecConstants.spec27Size, SpecConstants.spec27Weight, SpecConstants.spec27Font, SpecConstants.spec27Tracking, SpecConstants.spec27LineHeight, null, 16645977);
        FieldSpec.copy(SpecDefaults.defaultSpec, 0L, SpecConstants.spec28Size, SpecConstants.spec28Weight, SpecConstants.spec28Font, SpecConstants.spec28Tracking, SpecConstants.spec28LineHeight, null, 16645977);
        // Index 29 is the highest one used. The block walks 15 through 29 in ascending order,
        // continuing the field numbering above, and each call runs exactly once per class
        // initialization.
        FieldSpec.copy(SpecDefaults.defaultSpec, 0L, SpecConstants.spec29Size, SpecConstants.spec29Weight, SpecConstants.spec29Font, SpecConstants.spec29Tracking, SpecConstants.spec29LineHeight, null, 16645977);
    }
}
