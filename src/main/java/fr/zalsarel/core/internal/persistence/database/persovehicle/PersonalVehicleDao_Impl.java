/*
 * Persists PersonalVehicle rows, each holding a vehicleId string, a numeric id, a use flag and two
 * charge values, through the Room database given at construction. Insert, update and delete go
 * through adapters built once in the constructor, and each write runs in its own transaction
 * inside CoroutinesRoom.execute. The use flag is stored as 0 or 1: unSelectAllVehicle clears it on
 * every row, and getVehicleUsed reads back a row where it is set. Reads copy cursor rows into new
 * PersonalVehicle objects, passing vehicleId to the constructor and everything else through
 * setters.
 */
package fr.zalsarel.core.internal.persistence.database.persovehicle;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.zalsarel.core.internal.model.local.PersonalVehicle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PersonalVehicleDao_Impl implements PersonalVehicleDao {
  // Shared by the adapters, the shared statement and every query below.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<PersonalVehicle> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<PersonalVehicle> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<PersonalVehicle> updateAdapter;

  // Compiled statement that Room reuses across calls; each acquire must be paired with a release,
  // as unSelectAllVehicle does in its finally block.
  private final SharedSQLiteStatement unSelectAllVehicleStatement;

  public PersonalVehicleDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<PersonalVehicle>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL and leaves any other id as it is, so id 0 is written
        // as NULL while id 7 is written as 7. OR REPLACE makes a row that clashes on a key
        // overwrite the stored one.
        return "INSERT OR REPLACE INTO `PersonalVehicle` (`vehicleId`,`id`,`use`,`currentCharge`,`goalCharge`) VALUES (?,nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalVehicle value) {
        if (value.getVehicleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVehicleId());
        }
        stmt.bindLong(2, value.getId());
        final int _tmp;
        // The boolean use flag is stored as 1 or 0; the readers below treat any non-zero value as
        // true.
        _tmp = value.getUse() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // Charges are bound as long values in placeholders 4 and 5, and the readers take them back
        // with getInt.
        stmt.bindLong(4, value.getCurrentCharge());
        stmt.bindLong(5, value.getGoalCharge());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PersonalVehicle>(__db) {
      @Override
      public String createQuery() {
        // Only the id picks the row to delete, so the other fields of the passed vehicle do not
        // matter; if no row has that id, nothing is removed.
        return "DELETE FROM `PersonalVehicle` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalVehicle value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<PersonalVehicle>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched, so the row keeps its id and only the other columns
        // change. OR ABORT makes a constraint failure throw, and the surrounding transaction then
        // rolls back. If no row has the id, nothing is updated.
        return "UPDATE OR ABORT `PersonalVehicle` SET `vehicleId` = ?,`id` = ?,`use` = ?,`currentCharge` = ?,`goalCharge` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalVehicle value) {
        if (value.getVehicleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVehicleId());
        }
        stmt.bindLong(2, value.getId());
        final int _tmp;
        _tmp = value.getUse() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getCurrentCharge());
        stmt.bindLong(5, value.getGoalCharge());
        // Placeholder 6 feeds the WHERE clause with the same id that is bound to placeholder 2.
        stmt.bindLong(6, value.getId());
      }
    };
    this.unSelectAllVehicleStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Resets the use flag on every row that has it and leaves rows already at 0 untouched;
        // afterwards getVehicleUsed finds nothing until some row is set to 1 again.
        final String _query = "UPDATE PersonalVehicle SET use = 0 WHERE use = 1";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<PersonalVehicle> personalVehicle,
      final Continuation<? super Unit> continuation) {
    // The whole list commits in one transaction; a failing row skips setTransactionSuccessful, so
    // endTransaction rolls the other rows back.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapter.insert(personalVehicle);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final PersonalVehicle personalVehicle,
      final Continuation<? super Unit> continuation) {
    // Single-entity variant of insertAll, with the same transaction handling.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapter.insert(personalVehicle);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final PersonalVehicle vehicle,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle runs the DELETE bound to this vehicle's id.
          deletionAdapter.handle(vehicle);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final PersonalVehicle vehicle,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle runs the UPDATE keyed on this vehicle's id.
          updateAdapter.handle(vehicle);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object unSelectAllVehicle(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens and released only after
        // endTransaction in the finally block, so it is returned even when the update throws.
        final SupportSQLiteStatement _stmt = unSelectAllVehicleStatement.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          unSelectAllVehicleStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getVehicles(final Continuation<? super List<PersonalVehicle>> continuation) {
    // Aliased columns come in a fixed order (vehicleId, id, use, currentCharge, goalCharge), so
    // the loop reads them at indexes 0 to 4. ORDER BY id returns rows by ascending id.
    final String _sql = "SELECT `PersonalVehicle`.`vehicleId` AS `vehicleId`, `PersonalVehicle`.`id` AS `id`, `PersonalVehicle`.`use` AS `use`, `PersonalVehicle`.`currentCharge` AS `currentCharge`, `PersonalVehicle`.`goalCharge` AS `goalCharge` FROM PersonalVehicle ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<PersonalVehicle>>() {
      @Override
      public List<PersonalVehicle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<PersonalVehicle> _result = new ArrayList<PersonalVehicle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PersonalVehicle _item;
            final String _tmpVehicleId;
            if (_cursor.isNull(0)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getString(0);
            }
            // Only vehicleId goes through the constructor; id, use and both charges are set
            // afterwards through setters.
            _item = new PersonalVehicle(_tmpVehicleId);
            final long _tmpId;
            _tmpId = _cursor.getLong(1);
            _item.setId(_tmpId);
            final boolean _tmpUse;
            final int _tmp;
            _tmp = _cursor.getInt(2);
            // A stored 1 reads as true and 0 as false; any other non-zero value also reads as
            // true.
            _tmpUse = _tmp != 0;
            _item.setUse(_tmpUse);
            final int _tmpCurrentCharge;
            _tmpCurrentCharge = _cursor.getInt(3);
            _item.setCurrentCharge(_tmpCurrentCharge);
            final int _tmpGoalCharge;
            _tmpGoalCharge = _cursor.getInt(4);
            _item.setGoalCharge(_tmpGoalCharge);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getVehicleUsed(final Continuation<? super PersonalVehicle> continuation) {
    // The filter is use = 1 with no ORDER BY, so if several rows carry the flag, the database
    // decides which one comes first.
    final String _sql = "SELECT `PersonalVehicle`.`vehicleId` AS `vehicleId`, `PersonalVehicle`.`id` AS `id`, `PersonalVehicle`.`use` AS `use`, `PersonalVehicle`.`currentCharge` AS `currentCharge`, `PersonalVehicle`.`goalCharge` AS `goalCharge` FROM PersonalVehicle WHERE use = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<PersonalVehicle>() {
      @Override
      public PersonalVehicle call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final PersonalVehicle _result;
          // Only the first row is read; when no row has use = 1 the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpVehicleId;
            if (_cursor.isNull(0)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getString(0);
            }
            _result = new PersonalVehicle(_tmpVehicleId);
            final long _tmpId;
            _tmpId = _cursor.getLong(1);
            _result.setId(_tmpId);
            final boolean _tmpUse;
            final int _tmp;
            _tmp = _cursor.getInt(2);
            _tmpUse = _tmp != 0;
            _result.setUse(_tmpUse);
            final int _tmpCurrentCharge;
            _tmpCurrentCharge = _cursor.getInt(3);
            _result.setCurrentCharge(_tmpCurrentCharge);
            final int _tmpGoalCharge;
            _tmpGoalCharge = _cursor.getInt(4);
            _result.setGoalCharge(_tmpGoalCharge);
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

  @Override
  public Object getVehicle(final long id, final Continuation<? super PersonalVehicle> continuation) {
    // SELECT * gives no fixed column order, so indexes are resolved by name below, and a missing
    // column makes getColumnIndexOrThrow throw.
    final String _sql = "SELECT * FROM PersonalVehicle WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is a primitive long, so there is no null case to bind, unlike the string lookup in
    // getVehicleWithType.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<PersonalVehicle>() {
      @Override
      public PersonalVehicle call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUse = CursorUtil.getColumnIndexOrThrow(_cursor, "use");
          final int _cursorIndexOfCurrentCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "currentCharge");
          final int _cursorIndexOfGoalCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "goalCharge");
          final PersonalVehicle _result;
          if(_cursor.moveToFirst()) {
            final String _tmpVehicleId;
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
            }
            _result = new PersonalVehicle(_tmpVehicleId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final boolean _tmpUse;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUse);
            _tmpUse = _tmp != 0;
            _result.setUse(_tmpUse);
            final int _tmpCurrentCharge;
            _tmpCurrentCharge = _cursor.getInt(_cursorIndexOfCurrentCharge);
            _result.setCurrentCharge(_tmpCurrentCharge);
            final int _tmpGoalCharge;
            _tmpGoalCharge = _cursor.getInt(_cursorIndexOfGoalCharge);
            _result.setGoalCharge(_tmpGoalCharge);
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

  @Override
  public Object getVehicleWithType(final String vehicleId,
      final Continuation<? super PersonalVehicle> continuation) {
    final String _sql = "SELECT * FROM PersonalVehicle WHERE vehicleId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null vehicleId binds NULL, which never equals anything in SQL, so the call then returns
    // null.
    if (vehicleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<PersonalVehicle>() {
      @Override
      public PersonalVehicle call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUse = CursorUtil.getColumnIndexOrThrow(_cursor, "use");
          final int _cursorIndexOfCurrentCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "currentCharge");
          final int _cursorIndexOfGoalCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "goalCharge");
          final PersonalVehicle _result;
          // Only the first matching row is mapped; other rows sharing the same vehicleId are
          // ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpVehicleId;
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
            }
            _result = new PersonalVehicle(_tmpVehicleId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final boolean _tmpUse;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUse);
            _tmpUse = _tmp != 0;
            _result.setUse(_tmpUse);
            final int _tmpCurrentCharge;
            _tmpCurrentCharge = _cursor.getInt(_cursorIndexOfCurrentCharge);
            _result.setCurrentCharge(_tmpCurrentCharge);
            final int _tmpGoalCharge;
            _tmpGoalCharge = _cursor.getInt(_cursorIndexOfGoalCharge);
            _result.setGoalCharge(_tmpGoalCharge);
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

  // Empty because the boolean and numeric columns are converted inline, so no type converter is
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
