/*
 * Stores and loads rows of the vehicle table for coroutine callers. Every write goes through one
 * replacing insert adapter, either for a single vehicle or for a list inside one transaction.
 * Every read goes through readVehicle, which builds a Vehicle from its four constructor columns
 * and then sets the rest. Charge ports pass through a ListStringConverters instance this class
 * owns: the list becomes one string on the way in and a list again on the way out.
 */
package fr.zalsarel.core.internal.persistence.database.vehicle;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.zalsarel.core.internal.model.local.Vehicle;
import fr.zalsarel.core.internal.persistence.database.utils.ListStringConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleDao_Impl implements VehicleDao {
  // The database that every insert and query here runs against.
  private final RoomDatabase db;

  // The only insert statement, shared by insert and insertAll.
  private final EntityInsertionAdapter<Vehicle> insertionAdapter;

  // The charge ports are one comma-separated TEXT column.
  private final ListStringConverters listStringConverters = new ListStringConverters();

  public VehicleDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<Vehicle>(__db) {
      @Override
      public String createQuery() {
        // The manufacturer id goes into the brand column, which getVehiclesWithManufacturer
        // matches; OR REPLACE overwrites a vehicle already stored under the same vehicle_id.
        return "INSERT OR REPLACE INTO `vehicle` (`vehicle_id`,`name`,`brand`,`manufacturer`,`chargePorts`,`maxPowerAC`,`maxPowerDC`,`batteryCapacity`,`description`,`imageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Vehicle value) {
        stmt.bindString(1, value.getVehicleId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getManufacturerId());
        // The manufacturer name is kept in its own column, next to the id stored as brand.
        stmt.bindString(4, value.getManufacturer());
        // Reading chargePorts adds "schuko" and "type2" when missing, so they are stored too.
        stmt.bindString(5, listStringConverters.toString(value.getChargePorts()));
        // maxPowerAC is widened to double for the REAL column and read back with getFloat, so a
        // value such as 7.4f comes back as 7.4f.
        stmt.bindDouble(6, value.getMaxPowerAC());
        // A missing DC power is stored as NULL rather than 0, so readVehicle can return null for
        // it.
        if (value.getMaxPowerDC() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getMaxPowerDC());
        }
        // Stored as a 64-bit integer but read back with getInt in readVehicle.
        stmt.bindLong(8, value.getBatteryCapacity());
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageUrl());
        }
      }
    };
  }

  // Suspends the caller while the inserts run on Room's transaction executor. An empty list writes
  // nothing and still commits.
  @Override
  public Object insertAll(final List<Vehicle> vehicles, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction for the whole list: an exception from any insert rolls all of them back.
        db.beginTransaction();
        try {
          insertionAdapter.insert(vehicles);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Uses the same OR REPLACE statement as insertAll, so inserting a vehicle whose vehicle_id
  // already exists replaces that row rather than failing.
  @Override
  public Object insert(final Vehicle vehicle, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapter.insert(vehicle);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns every stored vehicle in whatever order SQLite yields, since no ORDER BY is given. An
  // empty table gives an empty list.
  @Override
  public Object getVehicles(final Continuation<? super List<Vehicle>> continuation) {
    final String _sql = "SELECT * FROM vehicle";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false keeps the read outside a transaction. The finally block closes the cursor and
    // returns the pooled statement even if mapping a row throws.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Vehicle>>() {
      @Override
      public List<Vehicle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<Vehicle> _result = new ArrayList<Vehicle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(readVehicle(_cursor));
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
  public Object getVehicle(final String vehicleId, final Continuation<? super Vehicle> continuation) {
    final String _sql = "SELECT * FROM vehicle WHERE vehicle_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and vehicle_id=NULL matches no row, so the result is then null.
    if (vehicleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Vehicle>() {
      @Override
      public Vehicle call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // An unknown id returns null.
          return _cursor.moveToFirst() ? readVehicle(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getVehiclesWithManufacturer(final String manufacturerId,
      final Continuation<? super List<Vehicle>> continuation) {
    final String _sql = "SELECT * FROM vehicle WHERE brand=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null manufacturerId binds NULL and matches no row; an id with no vehicles also gives an
    // empty list rather than null.
    if (manufacturerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, manufacturerId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Vehicle>>() {
      @Override
      public List<Vehicle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<Vehicle> _result = new ArrayList<Vehicle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(readVehicle(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Maps the cursor's current row. SELECT * gives no fixed column order, so indices are looked up
   * by name and a missing column throws.
   */
  private Vehicle readVehicle(Cursor _cursor) {
    // Column indices are looked up again for every row read, unlike readCompanies, which looks
    // them up once per cursor.
    final Vehicle _item = new Vehicle(
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "brand")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer")));
    final List<String> _tmpChargePorts = listStringConverters.fromString(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "chargePorts")));
    // The converted list is copied into a new ArrayList before it is set on the vehicle.
    _item.setChargePorts(new ArrayList<String>(_tmpChargePorts));
    _item.setMaxPowerAC(_cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "maxPowerAC")));
    final int _cursorIndexOfMaxPowerDC = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPowerDC");
    // isNull is checked first so that a stored NULL stays null instead of being read as a number
    // by getFloat.
    _item.setMaxPowerDC(_cursor.isNull(_cursorIndexOfMaxPowerDC) ? null : _cursor.getFloat(_cursorIndexOfMaxPowerDC));
    _item.setBatteryCapacity(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCapacity")));
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
    _item.setImageUrl(_cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl));
    return _item;
  }

  // Empty because the ports converter is created by this class directly rather than registered
  // with the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
