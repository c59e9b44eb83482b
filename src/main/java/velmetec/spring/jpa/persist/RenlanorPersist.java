/*
 * Exposes QueryDSL predicate, date and update-clause helpers to persistence subclasses, alongside
 * the session and conversion helpers inherited from AbstractPersist. Every method passes its
 * arguments unchanged to one QueryDSLAssistant and returns that assistant's result, so this class
 * holds no query logic. Which overload a call reaches is fixed at compile time by the declared
 * argument types, so an argument declared as Object reaches the Object overload even when it holds
 * a String at run time.
 */
package velmetec.spring.jpa.persist;

import com.querydsl.core.dml.UpdateClause;
import com.querydsl.core.types.dsl.ArrayPath;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.core.types.dsl.ComparablePath;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.jpa.impl.JPAUpdateClause;

import java.util.Date;
import java.util.List;

import velmetec.spring.persist.jpa.core.querydsl.QueryDSLAssistant;

public class RenlanorPersist extends AbstractPersist {
	/**
	 * Created per RenlanorPersist instance and used by every method below.
	 */
	QueryDSLAssistant queryDSLAssistant = new QueryDSLAssistant();

	public BooleanExpression alwaysTrue() {
		return queryDSLAssistant.alwaysTrue();
	}

	public BooleanExpression alwaysFalse() {
		return queryDSLAssistant.alwaysFalse();
	}

	/**
	 * A String-typed or literal argument binds here; a literal null also lands here, since String
	 * is more specific than Object.
	 */
	public BooleanExpression ifExistStringEqual(StringPath qdslText, String plainText) {
		return queryDSLAssistant.ifExistStringEqual(qdslText, plainText);
	}

	/**
	 * Reached when the value's declared type is Object, such as a raw value taken from a Map.
	 */
	public BooleanExpression ifExistStringEqual(StringPath qdslText, Object plainText) {
		return queryDSLAssistant.ifExistStringEqual(qdslText, plainText);
	}

	public BooleanExpression ifExistStringLike(StringPath qdslText, String plainText) {
		return queryDSLAssistant.ifExistStringLike(qdslText, plainText);
	}

	public BooleanExpression ifExistStringLike(StringPath qdslText, Object plainText) {
		return queryDSLAssistant.ifExistStringLike(qdslText, plainText);
	}

	/**
	 * Takes a ComparablePath rather than a StringPath, for character columns that QueryDSL does
	 * not model as strings.
	 */
	public BooleanExpression ifExistCharsEqual(ComparablePath qdslText, String plainText) {
		return queryDSLAssistant.ifExistCharsEqual(qdslText, plainText);
	}

	public BooleanExpression ifExistCharsEqual(ComparablePath qdslText, Object plainText) {
		return queryDSLAssistant.ifExistCharsEqual(qdslText, plainText);
	}

	/**
	 * Among the three ifExistStringIn overloads, a bare null argument does not compile, because
	 * String[] and List are both more specific than Object and neither is more specific than the
	 * other.
	 */
	public BooleanExpression ifExistStringIn(StringPath qdslText, Object plainText) {
		return queryDSLAssistant.ifExistStringIn(qdslText, plainText);
	}

	/**
	 * A String[] argument binds here rather than to the Object overload.
	 */
	public BooleanExpression ifExistStringIn(StringPath qdslText, String[] plainText) {
		return queryDSLAssistant.ifExistStringIn(qdslText, plainText);
	}

	/**
	 * A List argument binds here; other collection types fall through to the Object overload.
	 */
	public BooleanExpression ifExistStringIn(StringPath qdslText, List plainText) {
		return queryDSLAssistant.ifExistStringIn(qdslText, plainText);
	}

	/**
	 * The four date helpers take the bound value as Object, so any value type the assistant
	 * accepts can be passed without a cast.
	 */
	public BooleanExpression ifExistDateBefore(DateTimePath<Date> qdslDate, Object plainDate) {
		return queryDSLAssistant.ifExistDateBefore(qdslDate, plainDate);
	}

	public BooleanExpression ifExistDateAfter(DateTimePath<Date> qdslDate, Object plainDate) {
		return queryDSLAssistant.ifExistDateAfter(qdslDate, plainDate);
	}

	public BooleanExpression ifExistDateLoe(DateTimePath<Date> qdslDate, Object plainDate) {
		return queryDSLAssistant.ifExistDateLoe(qdslDate, plainDate);
	}

	public BooleanExpression ifExistDateGoe(DateTimePath<Date> qdslDate, Object plainDate) {
		return queryDSLAssistant.ifExistDateGoe(qdslDate, plainDate);
	}

	public BooleanExpression ifExistEnumEqual(EnumPath qdslEnum, Enum plainEnum){
		return queryDSLAssistant.ifExistEnumEqual(qdslEnum, plainEnum);
	}

	public BooleanExpression stringEquals(StringPath qdslText, Object plainText) {
		return queryDSLAssistant.stringEquals(qdslText, plainText);
	}

	public BooleanExpression stringEquals(StringPath qdslText, String plainText) {
		return queryDSLAssistant.stringEquals(qdslText, plainText);
	}

	/**
	 * Takes a second path, comparing two columns rather than a column with a value. With String,
	 * Object and StringPath overloads, a bare null argument is ambiguous and does not compile.
	 */
	public BooleanExpression stringEquals(StringPath qdslText, StringPath plainText) {
		return queryDSLAssistant.stringEquals(qdslText, plainText);
	}

	public BooleanExpression stringNotEquals(StringPath qdslText, Object plainText) {
		return queryDSLAssistant.stringNotEquals(qdslText, plainText);
	}

	public BooleanExpression stringNotEquals(StringPath qdslText, String plainText) {
		return queryDSLAssistant.stringNotEquals(qdslText, plainText);
	}

	/**
	 * Both expressions are passed to the assistant as given, in this order.
	 */
	public BooleanExpression otherwiseExpression(BooleanExpression whenExpression, BooleanExpression otherwiseExpression) {
		return queryDSLAssistant.otherwiseExpression(whenExpression, otherwiseExpression);
	}
	
	/**
	 * A Date-typed argument or a literal null binds here; other declared types use the Object
	 * overload.
	 */
	public Date plusDays(Date date, int days) {
		return queryDSLAssistant.plusDays(date, days);
	}
	
	public Date plusDays(Object date, int days) {
		return queryDSLAssistant.plusDays(date, days);
	}

	/**
	 * The three-argument update helpers take the target path and value; the four-argument forms
	 * add conditionText, all forwarded unchanged to the assistant.
	 */
	public UpdateClause<JPAUpdateClause> ifExistArrayUpdateSet(UpdateClause<JPAUpdateClause> updateBuilder, ArrayPath qdslText, Object plainText) {
		return queryDSLAssistant.ifExistArrayUpdateSet(updateBuilder, qdslText, plainText);
	}

	public UpdateClause<JPAUpdateClause> ifExistArrayUpdateSet(UpdateClause<JPAUpdateClause> updateBuilder, ArrayPath qdslText, Object plainText, Object conditionText) {
		return queryDSLAssistant.ifExistArrayUpdateSet(updateBuilder, qdslText, plainText, conditionText);
	}

	public UpdateClause<JPAUpdateClause> ifExistStringUpdateSet(UpdateClause<JPAUpdateClause> updateBuilder, StringPath qdslText, Object plainText){
		return queryDSLAssistant.ifExistStringUpdateSet(updateBuilder, qdslText, plainText);
	}

	public UpdateClause<JPAUpdateClause> ifExistStringUpdateSet(UpdateClause<JPAUpdateClause> updateBuilder, StringPath qdslText, Object plainText, Object conditionText){
		return queryDSLAssistant.ifExistStringUpdateSet(updateBuilder, qdslText, plainText, conditionText);
	}

	public UpdateClause<JPAUpdateClause> ifExistLongUpdateSet(UpdateClause<JPAUpdateClause> updateBuilder, NumberPath<Long> qdslText, Object plainText){
		return queryDSLAssistant.ifExistLongUpdateSet(updateBuilder, qdslText, plainText);
	}

	public UpdateClause<JPAUpdateClause> ifExistLongUpdateSet(UpdateClause<JPAUpdateClause> updateBuilder, NumberPath<Long> qdslText, Object plainText, Object conditionText){
		return queryDSLAssistant.ifExistLongUpdateSet(updateBuilder, qdslText, plainText, conditionText);
	}

	public UpdateClause<JPAUpdateClause> ifExistDateUpdateSet(UpdateClause<JPAUpdateClause> updateBuilder, DateTimePath<Date> qdslText, Object plainText){
		return queryDSLAssistant.ifExistDateUpdateSet(updateBuilder, qdslText, plainText);
	}
	
	public UpdateClause<JPAUpdateClause> ifExistDateUpdateSet(UpdateClause<JPAUpdateClause> updateBuilder, DateTimePath<Date> qdslText, Object plainText, Object conditionText){
		return queryDSLAssistant.ifExistDateUpdateSet(updateBuilder, qdslText, plainText, conditionText);
	}



	/**
	 * 历史版本，慎用
	 */
	@Deprecated
	public BooleanExpression ifExistString(StringPath qdslText, String plainText) {
		// Calls the assistant's ifExistString, a separate method from ifExistStringEqual and
		// ifExistStringLike.
		return queryDSLAssistant.ifExistString(qdslText, plainText);
	}

	/**
	 * 历史版本，慎用
	 */
	@Deprecated
	public BooleanExpression ifExistString(StringPath qdslText, Object plainText) {
		// Object counterpart of the overload above, chosen when the value's declared type is
		// Object.
		return queryDSLAssistant.ifExistString(qdslText, plainText);
	}
}
