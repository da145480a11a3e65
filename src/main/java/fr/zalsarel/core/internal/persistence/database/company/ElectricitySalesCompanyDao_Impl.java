/*
 * Reads and writes rows of the electricitySalesCompany table for coroutine callers and LiveData
 * observers. Writes go through three adapters: a replacing insert for lists, an aborting insert
 * for single rows, and an update keyed on id. All three share bindCompany, so their parameters
 * line up with one column order. Reads either run once on Room's executors or are wrapped in
 * LiveData that the invalidation tracker reruns after each change to the table. Every read path
 * maps rows through readCompanies.
 */
package fr.zalsarel.core.internal.persistence.database.company;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.zalsarel.core.internal.model.local.ElectricitySalesCompany;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ElectricitySalesCompanyDao_Impl implements ElectricitySalesCompanyDao {
  // The database that every statement, transaction and LiveData here runs against.
  private final RoomDatabase db;

  // Used only by insertAll. OR REPLACE deletes any row that has the same id and writes the new
  // one, so reloading a list overwrites stored companies instead of failing.
  private final EntityInsertionAdapter<ElectricitySalesCompany> insertionAdapter;

  // Used only by insert.
  private final EntityInsertionAdapter<ElectricitySalesCompany> insertionAdapterAbort;

  // Used only by update.
  private final EntityDeletionOrUpdateAdapter<ElectricitySalesCompany> updateAdapter;

  public ElectricitySalesCompanyDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // selected is the user column the user = 0 / user = 1 queries read, and isAlreadyAdded the
    // isSelected column; both are stored as 1 or 0.
    this.insertionAdapter = new EntityInsertionAdapter<ElectricitySalesCompany>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `electricitySalesCompany` (`id`,`name`,`operator`,`user`,`customerOnlyTariff`,`empId`,`chargeCardId`,`estimatedMonthlyCost`,`coverage`,`isSelected`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ElectricitySalesCompany value) {
        bindCompany(stmt, value);
      }
    };
    // No conflict strategy: a second row with the same id fails the insert.
    this.insertionAdapterAbort = new EntityInsertionAdapter<ElectricitySalesCompany>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `electricitySalesCompany` (`id`,`name`,`operator`,`user`,`customerOnlyTariff`,`empId`,`chargeCardId`,`estimatedMonthlyCost`,`coverage`,`isSelected`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ElectricitySalesCompany value) {
        bindCompany(stmt, value);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ElectricitySalesCompany>(__db) {
      @Override
      public String createQuery() {
        // The row is found by the company's own id, bound again as parameter 11, so the key does
        // not change; an id with no row updates nothing.
        return "UPDATE OR ABORT `electricitySalesCompany` SET `id` = ?,`name` = ?,`operator` = ?,`user` = ?,`customerOnlyTariff` = ?,`empId` = ?,`chargeCardId` = ?,`estimatedMonthlyCost` = ?,`coverage` = ?,`isSelected` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ElectricitySalesCompany value) {
        bindCompany(stmt, value);
        stmt.bindString(11, value.getId());
      }
    };
  }

  /**
   * Binds the ten columns in the order the statements above list them.
   */
  private static void bindCompany(SupportSQLiteStatement stmt, ElectricitySalesCompany value) {
    stmt.bindString(1, value.getId());
    stmt.bindString(2, value.getName());
    stmt.bindString(3, value.getOperator());
    stmt.bindLong(4, value.getSelected() ? 1 : 0);
    stmt.bindLong(5, value.getCustomerOnlyTariff() ? 1 : 0);
    // Optional fields bind SQL NULL instead of a string, and readCompanies turns a NULL back into
    // null through isNull.
    bindNullable(stmt, 6, value.getEmpId());
    bindNullable(stmt, 7, value.getChargeCardId());
    bindNullable(stmt, 8, value.getEstimatedMonthlyCost());
    bindNullable(stmt, 9, value.getCoverage());
    stmt.bindLong(10, value.isAlreadyAdded() ? 1 : 0);
  }

  private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Suspends the caller while the callable runs on Room's transaction executor. An empty list
  // writes nothing and still commits.
  @Override
  public Object insertAll(final List<ElectricitySalesCompany> companies,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction for the whole list: an exception from any insert rolls all of them back.
        db.beginTransaction();
        try {
          insertionAdapter.insert(companies);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // A duplicate id makes the INSERT OR ABORT throw a constraint exception. The transaction is then
  // rolled back and the exception reaches the caller's coroutine.
  @Override
  public Object insert(final ElectricitySalesCompany company,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterAbort.insert(company);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // The count of changed rows that handle returns is discarded, so the caller cannot tell a real
  // update from one that matched no row.
  @Override
  public Object update(final ElectricitySalesCompany companies,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          updateAdapter.handle(companies);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Rows whose user column is 0, which are the companies stored with selected false.
  @Override
  public Object getElectricitySalesCompanies(
      final Continuation<? super List<ElectricitySalesCompany>> continuation) {
    return queryList("SELECT * FROM electricitySalesCompany WHERE user = 0", continuation);
  }

  // Rows whose user column is 1, which are the companies stored with selected true.
  @Override
  public Object getUserElectricitySalesCompanies(
      final Continuation<? super List<ElectricitySalesCompany>> continuation) {
    return queryList("SELECT * FROM electricitySalesCompany WHERE user = 1", continuation);
  }

  // Each call acquires its own pooled statement with no arguments. The finally block closes the
  // cursor and releases the statement back to the pool, even when mapping a row throws.
  private Object queryList(final String _sql,
      final Continuation<? super List<ElectricitySalesCompany>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false keeps this single read outside a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<ElectricitySalesCompany>>() {
      @Override
      public List<ElectricitySalesCompany> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          return readCompanies(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<ElectricitySalesCompany>> getSelectedElectricitySalesCompanies() {
    // isSelected is the column bindCompany fills from isAlreadyAdded, so this emits the companies
    // stored with isAlreadyAdded true.
    final String _sql = "SELECT * FROM electricitySalesCompany WHERE isSelected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs again each time the table changes while the LiveData is observed.
    return db.getInvalidationTracker().createLiveData(new String[] {"electricitySalesCompany"}, false, new Callable<List<ElectricitySalesCompany>>() {
      @Override
      public List<ElectricitySalesCompany> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          return readCompanies(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement has to outlive every run of call, because the LiveData may query many
        // times. It goes back to the pool only when the callable itself is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<ElectricitySalesCompany> getElectricitySalesCompany(final String id) {
    final String _sql = "SELECT * FROM electricitySalesCompany WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL is never true in SQL, so the LiveData then emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return db.getInvalidationTracker().createLiveData(new String[] {"electricitySalesCompany"}, false, new Callable<ElectricitySalesCompany>() {
      @Override
      public ElectricitySalesCompany call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<ElectricitySalesCompany> _rows = readCompanies(_cursor);
          // id is the primary key, so at most one row matches. When none matches, null is emitted,
          // and the query runs again whenever the table changes.
          return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Maps every row. SELECT * gives no fixed column order, so indices are looked up by name and a
   * missing column throws.
   */
  private static List<ElectricitySalesCompany> readCompanies(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
    final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
    final int _cursorIndexOfCustomerOnlyTariff = CursorUtil.getColumnIndexOrThrow(_cursor, "customerOnlyTariff");
    final int _cursorIndexOfEmpId = CursorUtil.getColumnIndexOrThrow(_cursor, "empId");
    final int _cursorIndexOfChargeCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "chargeCardId");
    final int _cursorIndexOfEstimatedMonthlyCost = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedMonthlyCost");
    final int _cursorIndexOfCoverage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage");
    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
    // The list is sized from the row count; a query that matches nothing returns an empty list,
    // not null.
    final List<ElectricitySalesCompany> _result = new ArrayList<ElectricitySalesCompany>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      _result.add(new ElectricitySalesCompany(
          _cursor.getString(_cursorIndexOfId),
          _cursor.getString(_cursorIndexOfName),
          _cursor.getString(_cursorIndexOfOperator),
          _cursor.getInt(_cursorIndexOfUser) != 0,
          _cursor.getInt(_cursorIndexOfCustomerOnlyTariff) != 0,
          _cursor.isNull(_cursorIndexOfEmpId) ? null : _cursor.getString(_cursorIndexOfEmpId),
          _cursor.isNull(_cursorIndexOfChargeCardId) ? null : _cursor.getString(_cursorIndexOfChargeCardId),
          _cursor.isNull(_cursorIndexOfEstimatedMonthlyCost) ? null : _cursor.getString(_cursorIndexOfEstimatedMonthlyCost),
          _cursor.isNull(_cursorIndexOfCoverage) ? null : _cursor.getString(_cursorIndexOfCoverage),
          _cursor.getInt(_cursorIndexOfIsSelected) != 0));
    }
    return _result;
  }

  // Strings and booleans map to columns directly, so the database has nothing to supply for this
  // DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
