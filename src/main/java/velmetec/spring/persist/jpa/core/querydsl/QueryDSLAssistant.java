/*
 * Helpers for building QueryDSL conditions and JPA update clauses from loosely typed values. The
 * ifExist predicate builders test the value with ObjectUtils.isEmpty (null, "", or an empty array
 * or collection) and return null when it is empty, so callers can build every optional filter and
 * treat null as no condition. Object overloads cast to the expected type and delegate to the typed
 * overload. The UpdateSet helpers add a set to the given clause only when a condition value is
 * non-empty, and return that same clause for chaining.
 */
package velmetec.spring.persist.jpa.core.querydsl;

import com.querydsl.core.dml.UpdateClause;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.ArrayPath;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.core.types.dsl.ComparablePath;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.Expressions;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.jpa.impl.JPAUpdateClause;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * QueryDSL辅助函数
 *
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class QueryDSLAssistant {

    // 86,400,000 ms. In plusDays it is multiplied by an int day count in long arithmetic, so 30
    // days gives 2,592,000,000 without overflow.
    private static final long ONE_DAY_MILLISECOND = 1000 * 60 * 60 * 24;

    /** 返回值为真, 表达式为1=1 */
    public BooleanExpression alwaysTrue() {
        // Built from a constant number expression so it renders as the literal 1 = 1, a neutral
        // predicate to combine others onto.
        return Expressions.asNumber(1).eq(1);
    }

    /** 返回值为假, 表达式为1=0 */
    public BooleanExpression alwaysFalse() {
        return Expressions.asNumber(1).eq(0);
    }

    /**
     * 如果值不为空则构建该表达式, 否则该表达式省略
     *
     * @param plainText
     *            如果此参数不为空, 生成表达式, 否则返回空
     */
    public BooleanExpression ifExistStringEqual(StringPath qdslText, String plainText) {
        // Empty means null or ""; a value of " " is not empty and still produces an equality test.
        if (ObjectUtils.isEmpty(plainText)) {
            return null;
        }
        return qdslText.eq(plainText);
    }

    /**
     * 如果值不为空则构建该表达式, 此函数区别在于参数为Object
     *
     * @param plainText
     *            如果此参数不为空, 生成表达式, 否则返回空
     */
    public BooleanExpression ifExistStringEqual(StringPath qdslText, Object plainText) {
        // Emptiness is checked before the cast, so null returns null. A non-empty non-String
        // value, such as an Integer, throws ClassCastException below.
        if (ObjectUtils.isEmpty(plainText)) {
            return null;
        }
        return ifExistStringEqual(qdslText, (String) plainText);
    }

    /**
     * 如果值不为空创建LIKE表达式
     *
     * @param plainText
     *            如果此参数不为空, 生成表达式, 否则返回空
     */
    public BooleanExpression ifExistStringLike(StringPath qdslText, String plainText) {
        if (ObjectUtils.isEmpty(plainText)) {
            return null;
        }
        // contains wraps the value in wildcards on both sides, so "ab" matches "xaby".
        return qdslText.contains(plainText);
    }

    public BooleanExpression ifExistStringLike(StringPath qdslText, Object plainText) {
        if (ObjectUtils.isEmpty(plainText)) {
            return null;
        }
        return ifExistStringLike(qdslText, (String) plainText);
    }

    // Same empty-value rule, but against a raw ComparablePath, so the String is compared unchecked
    // at compile time.
    public BooleanExpression ifExistCharsEqual(ComparablePath qdslText, String plainText) {
        if (ObjectUtils.isEmpty(plainText)) {
            return null;
        }
        return qdslText.eq(plainText);
    }

    public BooleanExpression ifExistCharsEqual(ComparablePath qdslText, Object plainText) {
        if (ObjectUtils.isEmpty(plainText)) {
            return null;
        }
        return ifExistCharsEqual(qdslText, (String) plainText);
    }

    public BooleanExpression ifExistStringIn(StringPath qdslText, Object plainText) {
        // Only a java.util.ArrayList takes the List route; any other value is cast to String[]. A
        // list from Arrays.asList or a LinkedList therefore throws ClassCastException. Empty lists
        // and zero-length arrays return null.
        if (plainText instanceof ArrayList) {
            if (ObjectUtils.isEmpty(plainText)) {
                return null;
            }
            return ifExistStringIn(qdslText, (List) plainText);
        }
        if (ObjectUtils.isEmpty(plainText)) {
            return null;
        }
        return ifExistStringIn(qdslText, (String[]) plainText);
    }

    public BooleanExpression ifExistStringIn(StringPath qdslText, String[] plainText) {
        // A zero-length array counts as empty, so new String[0] yields null instead of an empty IN
        // list.
        if (ObjectUtils.isEmpty(plainText)) {
            return null;
        }
        return qdslText.in(plainText);
    }

    public BooleanExpression ifExistStringIn(StringPath qdslText, List plainText) {
        if (ObjectUtils.isEmpty(plainText)) {
            return null;
        }
        return qdslText.in(plainText);
    }

    // Strict column < date, so rows equal to the date are excluded; the Loe variant includes them.
    // A non-Date value throws on the cast.
    public BooleanExpression ifExistDateBefore(DateTimePath<Date> qdslDate, Object plainDate) {
        if (ObjectUtils.isEmpty(plainDate)) {
            return null;
        }
        return qdslDate.before((Date) plainDate);
    }

    public BooleanExpression ifExistDateAfter(DateTimePath<Date> qdslDate, Object plainDate) {
        if (ObjectUtils.isEmpty(plainDate)) {
            return null;
        }
        return qdslDate.after((Date) plainDate);
    }

    // Inclusive column <= date. Paired with ifExistDateGoe it forms a closed range, and each bound
    // is dropped on its own when its value is null.
    public BooleanExpression ifExistDateLoe(DateTimePath<Date> qdslDate, Object plainDate) {
        if (ObjectUtils.isEmpty(plainDate)) {
            return null;
        }
        return qdslDate.loe((Date) plainDate);
    }

    public BooleanExpression ifExistDateGoe(DateTimePath<Date> qdslDate, Object plainDate) {
        if (ObjectUtils.isEmpty(plainDate)) {
            return null;
        }
        return qdslDate.goe((Date) plainDate);
    }

    // An enum value is empty only when null, so every constant produces a condition.
    public BooleanExpression ifExistEnumEqual(EnumPath qdslEnum, Enum plainEnum) {
        if (ObjectUtils.isEmpty(plainEnum)) {
            return null;
        }
        return qdslEnum.eq(plainEnum);
    }

    // There is no emptiness check here. A StringPath argument compares two columns; anything else,
    // null included, is cast to String and compared as a value.
    public BooleanExpression stringEquals(StringPath qdslText, Object plainText) {
        if (plainText instanceof StringPath) {
            return stringEquals(qdslText, (StringPath) plainText);
        }
        return stringEquals(qdslText, (String) plainText);
    }

    public BooleanExpression stringEquals(StringPath qdslText, String plainText) {
        return qdslText.eq(plainText);
    }

    public BooleanExpression stringEquals(StringPath qdslText, StringPath plainText) {
        return qdslText.eq(plainText);
    }

    // Also unconditional; a non-String value throws ClassCastException on the cast.
    public BooleanExpression stringNotEquals(StringPath qdslText, Object plainText) {
        return stringNotEquals(qdslText, (String) plainText);
    }

    public BooleanExpression stringNotEquals(StringPath qdslText, String plainText) {
        return qdslText.ne(plainText);
    }

    /**
     * when ... otherwise表达式
     */
    public BooleanExpression otherwiseExpression(BooleanExpression whenExpression, BooleanExpression otherwiseExpression) {
        // Chooses between two already built predicates in Java, not in SQL. For example, when
        // ifExistStringEqual was given "" and returned null, the fallback is returned.
        if (ObjectUtils.isEmpty(whenExpression)) {
            return otherwiseExpression;
        }
        return whenExpression;
    }

    /**
     * 日期加减天数
     *
     * @param date
     *            日期
     * @param days
     *            要增加的天数
     */
    public Date plusDays(Date date, int days) {
        // Adds days times 86,400,000 ms, so days = -2 subtracts 172,800,000 ms. A null date throws
        // NullPointerException here; the Object overload guards against null.
        return new Date(date.getTime() + (ONE_DAY_MILLISECOND * days));
    }

    /**
     * 日期加减天数
     *
     * @param date
     *            原始日期,如果传入值为空，默认返回NULL
     * @param days
     *            要增加的天数
     */
    public Date plusDays(Object date, int days) {
        // Only null is checked; a non-Date object throws ClassCastException on the cast.
        if (date == null) {
            return null;
        }
        return plusDays((Date) date, days);
    }

    /**
     * 根据条件生成数组类型进行条件设置
     *
     * @param conditionBuilder
     *            参数构建器
     * @param qdslText
     *            元素
     * @param plainText
     *            值
     */
    public UpdateClause<JPAUpdateClause> ifExistArrayUpdateSet(UpdateClause<JPAUpdateClause> conditionBuilder,
            ArrayPath qdslText, Object plainText) {
        // The value serves as its own condition, so the column is set only when the value is
        // non-empty.
        return ifExistArrayUpdateSet(conditionBuilder, qdslText, plainText, plainText);
    }

    /**
     * 根据条件生成数组类型进行条件设置, 将plainText值转换为char数组
     *
     * @param conditionBuilder
     *            参数构建器
     * @param qdslText
     *            元素
     * @param plainText
     *            值
     * @param conditionText
     *            条件
     */
    public UpdateClause<JPAUpdateClause> ifExistArrayUpdateSet(UpdateClause<JPAUpdateClause> conditionBuilder,
            ArrayPath qdslText, Object plainText, Object conditionText) {
        // An empty condition leaves the clause untouched; otherwise plainText must be a String
        // whose characters become the char[] assigned to the array column.
        if (ObjectUtils.isEmpty(conditionText)) {
            return conditionBuilder;
        }
        // "" gives a zero-length array and no set call, while null with a non-empty condition
        // throws NullPointerException. For example, "ab" sets {'a','b'}.
        if (ArrayUtils.isNotEmpty(((String) plainText).toCharArray())) {
            conditionBuilder.set((Path) qdslText, ((String) plainText).toCharArray());
        }
        return conditionBuilder;
    }

    /**
     * 根据条件生成字符串类型进行条件设置
     *
     * @param conditionBuilder
     *            参数构建器
     * @param qdslText
     *            元素
     * @param plainText
     *            值
     */
    public UpdateClause<JPAUpdateClause> ifExistStringUpdateSet(UpdateClause<JPAUpdateClause> conditionBuilder,
            StringPath qdslText, Object plainText) {
        return ifExistStringUpdateSet(conditionBuilder, qdslText, plainText, plainText);
    }

    /**
     * 根据条件生成字符串类型进行条件设置
     *
     * @param conditionBuilder
     *            参数构建器
     * @param qdslText
     *            元素
     * @param plainText
     *            值
     * @param conditionText
     *            条件
     */
    public UpdateClause<JPAUpdateClause> ifExistStringUpdateSet(UpdateClause<JPAUpdateClause> conditionBuilder,
            StringPath qdslText, Object plainText, Object conditionText) {
        // Condition and value are checked separately: condition "Y" with value "" passes here but
        // adds no set, leaving the column unchanged.
        if (ObjectUtils.isEmpty(conditionText)) {
            return conditionBuilder;
        }
        if (StringUtils.isNoneEmpty((String) plainText)) {
            conditionBuilder.set(qdslText, (String) plainText);
        }
        return conditionBuilder;
    }

    /**
     * 根据条件生成Long类型进行条件设置
     *
     * @param conditionBuilder
     *            参数构建器
     * @param qdslText
     *            元素
     * @param plainText
     *            值
     */
    public UpdateClause<JPAUpdateClause> ifExistLongUpdateSet(UpdateClause<JPAUpdateClause> conditionBuilder,
            NumberPath<Long> qdslText, Object plainText) {
        // With the value as its own condition, null or "" skips the set, so the Long parse only
        // sees non-empty text.
        return ifExistLongUpdateSet(conditionBuilder, qdslText, plainText, plainText);
    }

    /**
     * 根据条件生成Long类型进行条件设置
     *
     * @param conditionBuilder
     *            参数构建器
     * @param qdslText
     *            元素
     * @param plainText
     *            值
     * @param conditionText
     *            条件
     */
    public UpdateClause<JPAUpdateClause> ifExistLongUpdateSet(UpdateClause<JPAUpdateClause> conditionBuilder,
            NumberPath<Long> qdslText, Object plainText, Object conditionText) {
        // Only the condition is checked. plainText must be decimal text: "42" sets 42L, while
        // null, "" or "4x" throws NumberFormatException from Long.valueOf.
        if (ObjectUtils.isEmpty(conditionText)) {
            return conditionBuilder;
        }
        conditionBuilder.set(qdslText, Long.valueOf((String) plainText));
        return conditionBuilder;
    }

    /**
     * 根据条件生成日期类型进行条件设置
     *
     * @param conditionBuilder
     *            参数构建器
     * @param qdslText
     *            元素
     * @param plainText
     *            值
     */
    public UpdateClause<JPAUpdateClause> ifExistDateUpdateSet(UpdateClause<JPAUpdateClause> conditionBuilder,
            DateTimePath<Date> qdslText, Object plainText) {
        return ifExistDateUpdateSet(conditionBuilder, qdslText, plainText, plainText);
    }

    /**
     * 根据条件生成日期类型进行条件设置
     *
     * @param conditionBuilder
     *            参数构建器
     * @param qdslText
     *            元素
     * @param plainText
     *            值
     * @param conditionText
     *            条件
     */
    public UpdateClause<JPAUpdateClause> ifExistDateUpdateSet(UpdateClause<JPAUpdateClause> conditionBuilder,
            DateTimePath<Date> qdslText, Object plainText, Object conditionText) {
        // Only the condition is tested; plainText is cast to Date and assigned as is.
        if (ObjectUtils.isEmpty(conditionText)) {
            return conditionBuilder;
        }
        conditionBuilder.set(qdslText, (Date) plainText);
        return conditionBuilder;
    }

    /**
     * 如果值不为空则构建该表达式, 否则该表达式省略
     *
     * @param plainText
     *            如果此参数不为空, 生成表达式, 否则返回空
     */
    @Deprecated
    public BooleanExpression ifExistString(StringPath qdslText, String plainText) {
        // Same result as the String ifExistStringEqual: null or "" gives null, anything else an
        // equality test.
        if (ObjectUtils.isEmpty(plainText)) {
            return null;
        }
        return qdslText.eq(plainText);
    }

    /**
     * 如果值不为空则构建该表达式, 此函数区别在于参数为Object
     *
     * @param plainText
     *            如果此参数不为空, 生成表达式, 否则返回空
     */
    @Deprecated
    public BooleanExpression ifExistString(StringPath qdslText, Object plainText) {
        if (ObjectUtils.isEmpty(plainText)) {
            return null;
        }
        return ifExistString(qdslText, (String) plainText);
    }

}
