/*
 * Builds and opens the app's SQLite database at schema version 5, with four tables:
 * electricitySalesCompany, vehicle, PersonalVehicle and Manufacturer. It also hands out one lazily
 * made DAO per table. createOpenHelper wires a RoomOpenHelper delegate that creates, drops,
 * validates and opens the schema. That delegate works from the shared CREATE_TABLES and
 * TABLE_NAMES arrays and writes IDENTITY_HASH so later opens can compare it. Opening the database
 * stores the live connection and starts the invalidation tracker, which the DAOs' LiveData queries
 * rely on to rerun after writes. clearAllTables empties every table in one transaction and then
 * compacts the file.
 */
package fr.zalsarel.core.internal.persistence.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import fr.zalsarel.core.internal.persistence.database.company.ElectricitySalesCompanyDao;
import fr.zalsarel.core.internal.persistence.database.company.ElectricitySalesCompanyDao_Impl;
import fr.zalsarel.core.internal.persistence.database.manufacturer.ManufacturerDao;
import fr.zalsarel.core.internal.persistence.database.manufacturer.ManufacturerDao_Impl;
import fr.zalsarel.core.internal.persistence.database.persovehicle.PersonalVehicleDao;
import fr.zalsarel.core.internal.persistence.database.persovehicle.PersonalVehicleDao_Impl;
import fr.zalsarel.core.internal.persistence.database.vehicle.VehicleDao;
import fr.zalsarel.core.internal.persistence.database.vehicle.VehicleDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every DAO built here gets this database, so all of them share its connection, its transactions
 * and its invalidation tracker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile so the double-checked locking in its getter hands other threads a
  // fully built instance. Each one stays null until its getter is first called.
  private volatile ElectricitySalesCompanyDao _electricitySalesCompanyDao;

  private volatile VehicleDao _vehicleDao;

  private volatile PersonalVehicleDao _personalVehicleDao;

  private volatile ManufacturerDao _manufacturerDao;

  // One statement per table, in the column order the DAOs bind and read. electricitySalesCompany
  // keeps customerOnlyTariff with the DEFAULT 0 that the 4 to 5 migration gives it, so a migrated
  // table and a new one read back alike.
  private static final String[] CREATE_TABLES = {
      "CREATE TABLE IF NOT EXISTS `electricitySalesCompany` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `operator` TEXT NOT NULL, `user` INTEGER NOT NULL, `customerOnlyTariff` INTEGER NOT NULL DEFAULT 0, `empId` TEXT, `chargeCardId` TEXT, `estimatedMonthlyCost` TEXT, `coverage` TEXT, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `vehicle` (`vehicle_id` TEXT NOT NULL, `name` TEXT NOT NULL, `brand` TEXT NOT NULL, `manufacturer` TEXT NOT NULL, `chargePorts` TEXT NOT NULL, `maxPowerAC` REAL NOT NULL, `maxPowerDC` REAL, `batteryCapacity` INTEGER NOT NULL, `description` TEXT, `imageUrl` TEXT, PRIMARY KEY(`vehicle_id`))",
      "CREATE TABLE IF NOT EXISTS `PersonalVehicle` (`vehicleId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `use` INTEGER NOT NULL, `currentCharge` INTEGER NOT NULL, `goalCharge` INTEGER NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `Manufacturer` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))"
  };

  // Drop, clear and the invalidation tracker all walk this list. A new table needs an entry here
  // as well as in CREATE_TABLES and in onValidateSchema, or it is skipped by all three.
  private static final String[] TABLE_NAMES = {"electricitySalesCompany", "vehicle", "PersonalVehicle", "Manufacturer"};

  // Stored in room_master_table on creation and compared on every open, so a file written under
  // another schema is caught; change it with the statements above.
  private static final String IDENTITY_HASH = "6c1f9a3e2b7d4c5a8e0f1b2c3d4e5f60";

  // The helper returned here only opens the file when a readable or writable database is first
  // asked for; the delegate below decides what happens at that moment.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 5 is the schema version. A file at a lower version goes through migrations and then
    // onValidateSchema. A file that does not exist yet gets createAllTables and then onCreate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets these statements run over tables that are already there without
        // failing.
        for (String _sql : CREATE_TABLES) {
          db.execSQL(_sql);
        }
        // The master table holds a single row at a fixed id, so INSERT OR REPLACE overwrites the
        // hash instead of adding rows. RoomOpenHelper reads that row back on each open to spot a
        // file written under another schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // No foreign keys link the tables, so dropping them in list order always succeeds. This
        // runs for a destructive migration, and the registered callbacks hear
        // onDestructiveMigration only after every table is gone.
        for (String _table : TABLE_NAMES) {
          db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Runs only after createAllTables on a brand-new file, not on later opens.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase has to be set before the tracker starts, because queries and the tracker both
        // use that connection. User callbacks run last so they see a database that is ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Drops any sync triggers Room keeps for full-text tables before migration steps run; none
        // of the four tables here is declared as full-text.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // After a migration every table must read back exactly as createAllTables makes it.
        final HashMap<String, TableInfo.Column> _columnsElectricitySalesCompany = new HashMap<String, TableInfo.Column>(10);
        // The Column arguments are name, type, not-null, position in the primary key (0 when the
        // column is not part of it, 1 for the single key column) and default value. TableInfo.read
        // returns the same shape from the live file, so equals compares the two column by column.
        _columnsElectricitySalesCompany.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectricitySalesCompany.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectricitySalesCompany.put("operator", new TableInfo.Column("operator", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectricitySalesCompany.put("user", new TableInfo.Column("user", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The "0" default must match the DEFAULT 0 in CREATE_TABLES. A table created or migrated
        // with no default, or with another default, reads back differently and fails validation.
        _columnsElectricitySalesCompany.put("customerOnlyTariff", new TableInfo.Column("customerOnlyTariff", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsElectricitySalesCompany.put("empId", new TableInfo.Column("empId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectricitySalesCompany.put("chargeCardId", new TableInfo.Column("chargeCardId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectricitySalesCompany.put("estimatedMonthlyCost", new TableInfo.Column("estimatedMonthlyCost", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectricitySalesCompany.put("coverage", new TableInfo.Column("coverage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectricitySalesCompany.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty foreign-key and index sets mean a live table that carries any index or foreign
        // key also fails the comparison.
        final TableInfo _infoElectricitySalesCompany = new TableInfo("electricitySalesCompany", _columnsElectricitySalesCompany, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingElectricitySalesCompany = TableInfo.read(db, "electricitySalesCompany");
        // Tables are checked in a fixed order and the first mismatch returns at once. The message
        // therefore names only that table, with its expected and found layouts.
        if (!_infoElectricitySalesCompany.equals(_existingElectricitySalesCompany)) {
          return new RoomOpenHelper.ValidationResult(false, "electricitySalesCompany(fr.zalsarel.core.internal.model.local.ElectricitySalesCompany).\n"
                  + " Expected:\n" + _infoElectricitySalesCompany + "\n"
                  + " Found:\n" + _existingElectricitySalesCompany);
        }
        final HashMap<String, TableInfo.Column> _columnsVehicle = new HashMap<String, TableInfo.Column>(10);
        _columnsVehicle.put("vehicle_id", new TableInfo.Column("vehicle_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("manufacturer", new TableInfo.Column("manufacturer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("chargePorts", new TableInfo.Column("chargePorts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("maxPowerAC", new TableInfo.Column("maxPowerAC", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("maxPowerDC", new TableInfo.Column("maxPowerDC", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("batteryCapacity", new TableInfo.Column("batteryCapacity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoVehicle = new TableInfo("vehicle", _columnsVehicle, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingVehicle = TableInfo.read(db, "vehicle");
        if (!_infoVehicle.equals(_existingVehicle)) {
          return new RoomOpenHelper.ValidationResult(false, "vehicle(fr.zalsarel.core.internal.model.local.Vehicle).\n"
                  + " Expected:\n" + _infoVehicle + "\n"
                  + " Found:\n" + _existingVehicle);
        }
        final HashMap<String, TableInfo.Column> _columnsPersonalVehicle = new HashMap<String, TableInfo.Column>(5);
        _columnsPersonalVehicle.put("vehicleId", new TableInfo.Column("vehicleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the single key column, so its key position is 1, while vehicleId, listed first in
        // the table, has 0.
        _columnsPersonalVehicle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalVehicle.put("use", new TableInfo.Column("use", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalVehicle.put("currentCharge", new TableInfo.Column("currentCharge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalVehicle.put("goalCharge", new TableInfo.Column("goalCharge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoPersonalVehicle = new TableInfo("PersonalVehicle", _columnsPersonalVehicle, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingPersonalVehicle = TableInfo.read(db, "PersonalVehicle");
        if (!_infoPersonalVehicle.equals(_existingPersonalVehicle)) {
          return new RoomOpenHelper.ValidationResult(false, "PersonalVehicle(fr.zalsarel.core.internal.model.local.PersonalVehicle).\n"
                  + " Expected:\n" + _infoPersonalVehicle + "\n"
                  + " Found:\n" + _existingPersonalVehicle);
        }
        final HashMap<String, TableInfo.Column> _columnsManufacturer = new HashMap<String, TableInfo.Column>(2);
        _columnsManufacturer.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManufacturer.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoManufacturer = new TableInfo("Manufacturer", _columnsManufacturer, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingManufacturer = TableInfo.read(db, "Manufacturer");
        if (!_infoManufacturer.equals(_existingManufacturer)) {
          return new RoomOpenHelper.ValidationResult(false, "Manufacturer(fr.zalsarel.core.internal.model.local.Manufacturer).\n"
                  + " Expected:\n" + _infoManufacturer + "\n"
                  + " Found:\n" + _existingManufacturer);
        }
        // Reached only when all four tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The factory from the configuration builds the real helper for the file named config.name.
    // The delegate above is reached through the callback passed here.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No shadow tables or views exist, so both maps are empty and the tracker watches the four table
  // names directly. A LiveData registered on electricitySalesCompany reruns after any committed
  // write to that table.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLE_NAMES);
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries,
    // because deleting every row and running VACUUM block until they finish.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so a failure part way through leaves every table as it
      // was.
      super.beginTransaction();
      for (String _table : TABLE_NAMES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM sit in finally, so they run even when a delete failed. The full
      // checkpoint copies the write-ahead log back into the main file before it is compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. It is therefore skipped while an outer
      // transaction is still open on this connection, for example when clearAllTables is called
      // from inside one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The map is keyed by DAO interface. Each DAO shown here reports an empty list, so no
    // converter has to be supplied to the database; VehicleDao_Impl creates its own
    // ListStringConverters instead.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ElectricitySalesCompanyDao.class, ElectricitySalesCompanyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VehicleDao.class, VehicleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PersonalVehicleDao.class, PersonalVehicleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ManufacturerDao.class, ManufacturerDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No automatic migrations are declared, so this set and the list from getAutoMigrations both
    // stay empty. Version changes are left to what the configuration provides.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ElectricitySalesCompanyDao electricitySalesCompanyDao() {
    // The first check skips the lock once the DAO exists. The second check, made under the lock,
    // stops two threads that both saw null from building two instances. The other three getters
    // follow the same pattern.
    if (_electricitySalesCompanyDao != null) {
      return _electricitySalesCompanyDao;
    } else {
      synchronized(this) {
        if(_electricitySalesCompanyDao == null) {
          _electricitySalesCompanyDao = new ElectricitySalesCompanyDao_Impl(this);
        }
        return _electricitySalesCompanyDao;
      }
    }
  }

  @Override
  public VehicleDao vehicleDao() {
    if (_vehicleDao != null) {
      return _vehicleDao;
    } else {
      synchronized(this) {
        if(_vehicleDao == null) {
          _vehicleDao = new VehicleDao_Impl(this);
        }
        return _vehicleDao;
      }
    }
  }

  @Override
  public PersonalVehicleDao personalVehicleDao() {
    if (_personalVehicleDao != null) {
      return _personalVehicleDao;
    } else {
      synchronized(this) {
        if(_personalVehicleDao == null) {
          _personalVehicleDao = new PersonalVehicleDao_Impl(this);
        }
        return _personalVehicleDao;
      }
    }
  }

  @Override
  public ManufacturerDao manufacturerDao() {
    if (_manufacturerDao != null) {
      return _manufacturerDao;
    } else {
      synchronized(this) {
        if(_manufacturerDao == null) {
          _manufacturerDao = new ManufacturerDao_Impl(this);
        }
        return _manufacturerDao;
      }
    }
  }
}
