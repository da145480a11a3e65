/*
 * Stores and reads Manufacturer rows through the Room database handed in at construction. Writes
 * go through one insertion adapter inside a write transaction, so a manufacturer whose id already
 * exists replaces the stored row. Reads take a pooled query and run it through
 * CoroutinesRoom.execute, then copy each cursor row into a new Manufacturer. The result goes back
 * through the Kotlin continuation, as a suspending call's result does.
 */
package fr.zalsarel.core.internal.persistence.database.manufacturer;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.zalsarel.core.internal.model.local.Manufacturer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ManufacturerDao_Impl implements ManufacturerDao {
  // Every query and transaction in this class runs against this database, and the adapter below is
  // bound to the same instance.
  private final RoomDatabase db;

  // Built once in the constructor and reused by both insert methods.
  private final EntityInsertionAdapter<Manufacturer> insertionAdapter;

  public ManufacturerDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<Manufacturer>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that clashes on a key overwrite the existing row instead of
        // failing: inserting id "a" twice leaves one row with the second name.
        return "INSERT OR REPLACE INTO `Manufacturer` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Manufacturer value) {
        // Placeholder 1 is id and 2 is name, matching the column list; a null field is bound as
        // SQL NULL rather than passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
  }

  @Override
  public Object insertAll(final List<Manufacturer> manufacturer,
      final Continuation<? super Unit> continuation) {
    // true runs the block as a write, and the explicit transaction makes the whole list commit
    // together. If one insert throws, setTransactionSuccessful is skipped and endTransaction rolls
    // every row back.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapter.insert(manufacturer);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final Manufacturer manufacturer, final Continuation<? super Unit> continuation) {
    // Same transaction pattern as insertAll, for a single entity.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapter.insert(manufacturer);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getManufacturers(final Continuation<? super List<Manufacturer>> continuation) {
    // Columns are aliased in a fixed order, so the loop reads id at index 0 and name at index 1
    // without looking names up; changing the select list means changing those indexes.
    final String _sql = "SELECT `manufacturer`.`id` AS `id`, `manufacturer`.`name` AS `name` FROM manufacturer ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Manufacturer>>() {
      @Override
      public List<Manufacturer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // getCount presizes the list; an empty table yields an empty list, not null.
          final List<Manufacturer> _result = new ArrayList<Manufacturer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Manufacturer _item;
            final String _tmpId;
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            _item = new Manufacturer(_tmpId,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor close and query release run even when reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getManufacturer(final String id, final Continuation<? super Manufacturer> continuation) {
    // SELECT * leaves column order to the table, so indexes are looked up by name below, and
    // getColumnIndexOrThrow throws if a column is missing.
    final String _sql = "SELECT * FROM manufacturer WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and since id = NULL is never true in SQL, the call then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Manufacturer>() {
      @Override
      public Manufacturer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final Manufacturer _result;
          // Only the first matching row is read; no match gives null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result = new Manufacturer(_tmpId,_tmpName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Empty because no column here needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
