/*
 * Constructs one object of the app's dependency graph on each get(), chosen by the kind and index
 * fixed at construction. Dependencies come from the AppComponent's own provider fields, so asking
 * for one object can trigger construction of others. For example, a repository pulls in the
 * database, which in turn pulls in the passphrase store. Two Retrofit clients are built from the
 * same HTTP-client and Json providers and differ only in base URL. The longest branch opens the
 * encrypted Room database: it recovers, migrates or generates a passphrase, keys a SQLCipher
 * open-helper factory with it, and reflectively creates and initializes the generated database
 * class.
 */
package unnamed;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;
import dagger.internal.Preconditions;
import timber.log.Timber;

import com.sydafen.data.local.AppDatabase;
import com.sydafen.data.local.DatabaseErrorManager;
import com.sydafen.data.local.DatabaseMigrationsKt;
import com.sydafen.data.local.ForecastCacheDao;
import com.sydafen.data.local.LaunchSiteCacheDao;
import com.sydafen.data.local.SavedPlaceDao;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.Charsets;
import kotlinx.serialization.json.Json;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.kotlinx.serialization.Factory;
import retrofit2.converter.kotlinx.serialization.Serializer;

/**
 * Builds one object per call, picked by kind and index: kind 0 covers the app-wide bindings at
 * indices 0 to 27, and any other kind covers the view models at indices 0 to 2.
 */
public final class SwitchingProvider implements Provider {
    /**
     * This class keeps nothing between calls. Any reuse of dependencies comes from the component's
     * provider fields that each branch reads.
     */
    public final AppComponent container;
    /**
     * Not range-checked here. A value with no case fails only when get() is called, with an
     * AssertionError carrying the index.
     */
    public final int index;
    /**
     * Only 0 is tested for. Any other value, negative or large, selects the view-model switch.
     */
    public final int kind;

    /**
     * Parameters arrive as component, index, kind. Both ints are plain int and neither is
     * validated, so a swapped pair only shows up as the wrong object or an AssertionError in
     * get().
     */
    public SwitchingProvider(AppComponent component, int index, int kind) {
        this.kind = kind;
        this.container = component;
        this.index = index;
    }

    /**
     * Every call builds a fresh object for its binding. Exceptions thrown inside a branch
     * propagate to the caller unless that branch catches them itself.
     */
    @Override
    public final Object get() {
        int kind = this.kind;
        AppComponent component = this.container;
        switch (kind) {
            case 0:
                int providerIndex = this.index;
                // Every inner case ends in a return or a throw. That is what keeps kind 0 from
                // falling through into the view-model branch below, so a new case must do the
                // same.
                switch (providerIndex) {
                    case 0:
                        // Receives the forecast repository and the app-wide scope from the
                        // component rather than building either.
                        return new ForecastCacheMaintenance((ForecastRepository) component.forecastRepositoryProvider.get(), (CoroutineScope) component.appScopeProvider.get());
                    case 1:
                        // Assembles the forecast repository from the network API, the request
                        // tracker, the local data source, the cache DAO, the error manager, the
                        // shared Json and the IO dispatcher.
                        ForecastApi forecastApi = (ForecastApi) component.forecastApiProvider.get();
                        ForecastRequestTracker requestTracker = (ForecastRequestTracker) component.forecastRequestTrackerProvider.get();
                        ForecastDataSource forecastDataSource = (ForecastDataSource) component.forecastDataSourceProvider.get();
                        AppDatabase appDatabase = (AppDatabase) component.appDatabaseProvider.get();
                        // getClass() acts as a null check, so a null database fails here with a
                        // NullPointerException before any DAO is read.
                        appDatabase.getClass();
                        // The DAO is read from the database instance rather than from its own
                        // provider, so getting this repository forces the database to be opened
                        // first.
                        ForecastCacheDao forecastCacheDao = appDatabase.forecastCacheDao();
                        ProvisionChecks.checkProvided(forecastCacheDao);
                        DatabaseErrorManager databaseErrorManager = (DatabaseErrorManager) component.databaseErrorManagerProvider.get();
                        Json json = (Json) component.jsonProvider.get();
                        Dispatchers defaultDispatcher = Dispatchers.INSTANCE;
                        // Dispatchers.getIO() is the Java view of Kotlin's Dispatchers.IO. The
                        // repository receives this dispatcher, not the default one fetched just
                        // above.
                        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                        ProvisionChecks.checkProvided(ioDispatcher);
                        return new ForecastRepository(forecastApi, requestTracker, forecastDataSource, forecastCacheDao, databaseErrorManager, json, ioDispatcher);
                    case 2:
                        // The API wrapper gets the Retrofit-generated service, not the Retrofit
                        // client itself.
                        return new ForecastApi((OpenMeteoService) component.openMeteoServiceProvider.get());
                    case 3:
                        // Retrofit.create returns a dynamic proxy implementing the service
                        // interface from its annotations. Methods are checked lazily, so a badly
                        // annotated one fails on first call, not here.
                        Retrofit openMeteoClient = (Retrofit) component.openMeteoRestClientProvider.get();
                        openMeteoClient.getClass();
                        Object openMeteoService = openMeteoClient.create(OpenMeteoService.class);
                        openMeteoService.getClass();
                        return (OpenMeteoService) openMeteoService;
                    case 4:
                        OkHttpClient httpClient = (OkHttpClient) component.httpClientProvider.get();
                        Json openMeteoJson = (Json) component.jsonProvider.get();
                        httpClient.getClass();
                        openMeteoJson.getClass();
                        // A base URL taken from the system property must end in a slash, because
                        // Retrofit's baseUrl throws IllegalArgumentException when the last path
                        // segment is not empty. The default value meets this.
                        Retrofit.Builder openMeteoBuilder = new Retrofit.Builder();
                        // Every service created from this client sends requests under this base
                        // URL and decodes application/json bodies with the shared Json.
                        openMeteoBuilder.baseUrl(System.getProperty("sydafen.openMeteoBaseUrl", "https://api.open-meteo.com/"));
                        openMeteoBuilder.client(httpClient);
                        MediaType.Companion openMeteoPattern = MediaType.Companion;
                        // MediaType.get throws IllegalArgumentException on a malformed type
                        // string. This constant is well formed.
                        MediaType openMeteoJsonType = openMeteoPattern.get("application/json");
                        Serializer.FromString openMeteoSerializer = new Serializer.FromString(openMeteoJson);
                        // The converter factory encodes and decodes bodies with the shared Json,
                        // labelling request bodies with this media type.
                        Factory openMeteoConverter = new Factory(openMeteoJsonType, openMeteoSerializer);
                        openMeteoBuilder.addConverterFactory(openMeteoConverter);
                        // build() throws IllegalStateException if no base URL was set, so the
                        // baseUrl call must stay before it.
                        return openMeteoBuilder.build();
                    case 5:
                        // The logging interceptor stays in the chain but is given level NONE. The
                        // request interceptor is added ahead of it.
                        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                        HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.NONE;
                        logLevel.getClass();
                        // level() changes this interceptor in place and returns it, so the return
                        // value is not needed.
                        loggingInterceptor.level(logLevel);
                        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                        UserAgentInterceptor requestInterceptor = new UserAgentInterceptor();
                        // interceptors() exposes the builder's own mutable list, so these adds
                        // change the client being built. Interceptors run in list order, so the
                        // request interceptor runs before the logging one.
                        List interceptors = clientBuilder.interceptors();
                        interceptors.add(requestInterceptor);
                        interceptors.add(loggingInterceptor);
                        // This constructor copies the builder's settings. It is the same call that
                        // Builder.build() makes.
                        return new OkHttpClient(clientBuilder);
                    case 6:
                        // The resulting Json is what the Retrofit converters, the data source, the
                        // stores and the repositories obtain through jsonProvider.
                        return JsonFactory.create(new JsonConfigAction(5));
                    case 7:
                        return new ForecastRequestTracker();
                    case 8:
                        // The data source takes the context held by the component's context module
                        // together with the shared Json.
                        Context dataSourceContext = component.contextModule.context;
                        Json dataSourceJson = (Json) component.jsonProvider.get();
                        return new ForecastDataSource(dataSourceContext, dataSourceJson);
                    case 9:
                        // Opens the encrypted database in three steps. First obtain a passphrase,
                        // then wrap its bytes in a SQLCipher open-helper factory, then build a
                        // Room configuration and create the generated database class. An existing
                        // file can only be opened with the passphrase it was keyed with, so every
                        // path below must either recover that value or save a new one.
                        Context appContext = component.contextModule.context;
                        // The store's context field is read directly below to reach its preference
                        // file. Only decrypt and save go through the store's own methods.
                        PassphraseStore passphraseStore = (PassphraseStore) component.passphraseStoreProvider.get();
                        passphraseStore.getClass();
                        // Mode 0 is MODE_PRIVATE. A missing ciphertext yields null and skips
                        // straight to the fallbacks below.
                        String ciphertext = passphraseStore.context.getSharedPreferences("db_passphrase_store", 0).getString("passphrase_ciphertext", null);
                        String passphrase = null;
                        // A passphrase that can no longer be decrypted is dropped together with its key
                        if (ciphertext != null) {
                            try {
                                // decrypt is static and takes only the ciphertext. Any Exception
                                // it throws, whatever the cause, sends execution into the cleanup
                                // branch.
                                passphrase = PassphraseStore.decrypt(ciphertext);
                            } catch (Exception e) {
                                Timber.Forest.getClass();
                                // A failure to delete the key is only logged. The ciphertext is
                                // removed either way, so the next start does not retry the same
                                // decryption.
                                try {
                                    // The Android keystore provider must be initialized with
                                    // load(null) before entries can be changed. The alias deleted
                                    // here is db_passphrase_key.
                                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                                    keyStore.load(null);
                                    keyStore.deleteEntry("db_passphrase_key");
                                } catch (Exception e2) {
                                    Timber.Forest.getClass();
                                }
                                // apply() writes asynchronously and does not report failure.
                                passphraseStore.context.getSharedPreferences("db_passphrase_store", 0).edit().remove("passphrase_ciphertext").apply();
                                passphrase = null;
                            }
                        }
                        // Reached when nothing was stored or when decryption failed. The older
                        // preferences file is tried first, then a new random value.
                        if (passphrase == null) {
                            Context storeContext = passphraseStore.context;
                            // Android keeps the file behind getSharedPreferences(name) at
                            // dataDir/shared_prefs/name.xml. This checks for the older
                            // db_encryption_prefs store on disk without opening it, and so without
                            // building a master key just to find nothing.
                            File prefsDir = new File(storeContext.getApplicationInfo().dataDir, "shared_prefs");
                            // Take over a passphrase kept in the older encrypted preferences file
                            if (new File(prefsDir, "db_encryption_prefs.xml").exists()) {
                                try {
                                    // Builds the master key under the builder's default alias. The
                                    // older file can only be read with the key it was written
                                    // with.
                                    MasterKey.Builder keyBuilder = new MasterKey.Builder(storeContext);
                                    MasterKey.KeyScheme scheme = MasterKey.KeyScheme.AES256_GCM;
                                    // The key scheme may only be set while no KeyGenParameterSpec
                                    // has been given, and any scheme other than AES256_GCM is
                                    // rejected.
                                    switch (scheme) {
                                        case AES256_GCM:
                                            if (keyBuilder.setKeyScheme(scheme) != null) {
                                                break;
                                            }
                                            ErrorLog.failRequirement("KeyScheme set after setting a KeyGenParamSpec");
                                            break;
                                        default:
                                            Errors.unsupported("Unsupported scheme: ", scheme);
                                            break;
                                    }
                                    // A missing value or any exception leaves passphrase null,
                                    // which leads to a newly generated one.
                                    passphrase = EncryptedSharedPreferences.create(storeContext, "db_encryption_prefs", keyBuilder.build(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM).getString("db_passphrase", null);
                                } catch (Exception e) {
                                    Timber.Forest.getClass();
                                    passphrase = null;
                                }
                            }
                            if (passphrase != null) {
                                // The migrated passphrase is stored in the new store, so later
                                // starts decrypt it there instead of reading the old file again.
                                passphraseStore.save(passphrase);
                            } else {
                                // Otherwise a new random passphrase of 32 bytes in hex
                                byte[] randomBytes = new byte[32];
                                // SecureRandom from the platform's default provider fills all 32
                                // bytes.
                                new SecureRandom().nextBytes(randomBytes);
                                StringBuilder hex = new StringBuilder();
                                for (byte value : randomBytes) {
                                    // %02x pads to two digits and prints a byte as unsigned. For
                                    // example, 10 gives "0a" and -1 gives "ff", so the result is
                                    // always 64 characters.
                                    hex.append(String.format("%02x", value));
                                }
                                passphrase = hex.toString();
                                // Saved before it is used, so a database created with this
                                // passphrase can be reopened on the next start through the
                                // ciphertext path above.
                                passphraseStore.save(passphrase);
                            }
                        }
                        // The key handed to SQLCipher is the UTF-8 bytes of the passphrase string.
                        // For the generated passphrase, that is 64 bytes of hex text, not the 32
                        // random bytes.
                        byte[] bytes = passphrase.getBytes(Charsets.UTF_8);
                        bytes.getClass();
                        // The factory is handed to Room below, so every connection Room opens for
                        // this database is keyed with these bytes.
                        SupportOpenHelperFactory supportOpenHelperFactory = new SupportOpenHelperFactory(bytes);
                        // The name is a non-blank constant, so the else branch is never taken.
                        if (!StringUtils.isBlank("cloudbase_predictor.db")) {
                            // These stay empty: no callbacks, extra type converters or
                            // auto-migration specs are registered, and no start version is
                            // exempted from migration.
                            ArrayList callbacks = new ArrayList();
                            ArrayList typeConverters = new ArrayList();
                            // AUTOMATIC is resolved below to a concrete journal mode before the
                            // configuration is built.
                            RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
                            RoomDatabase.MigrationContainer migrations = new RoomDatabase.MigrationContainer();
                            LinkedHashSet migrationNotRequiredFrom = new LinkedHashSet();
                            LinkedHashSet migrationVersions = new LinkedHashSet();
                            ArrayList autoMigrationSpecs = new ArrayList();
                            // The Kotlin class is used only to derive the name of the generated
                            // _Impl class.
                            KClass databaseClass = Reflection.getOrCreateKotlinClass(AppDatabase.class);
                            // MIGRATION_1_2 is the only migration registered. It carries its own
                            // start and end versions.
                            Migration migration = DatabaseMigrationsKt.getMIGRATION_1_2();
                            Migration[] migrationArray = {migration};
                            // Both ends of MIGRATION_1_2 are recorded so they can be checked
                            // against the versions allowed a destructive fallback.
                            migrationVersions.add(migration.startVersion);
                            migrationVersions.add(migration.endVersion);
                            // Arrays.copyOf copies the array before it is iterated. Room's
                            // container keys each migration by its start and end version.
                            for (Migration item : Arrays.copyOf(migrationArray, migrationArray.length)) {
                                migrations.addMigration(item);
                            }
                            // This one IO executor is passed to both executor slots of the
                            // configuration.
                            Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
                            boolean useWriteAheadLogging = true;
                            // migrationNotRequiredFrom is never filled here, so this check cannot
                            // fail as written.
                            if (!migrationVersions.isEmpty()) {
                                Iterator iterator = migrationVersions.iterator();
                                while (iterator.hasNext()) {
                                    // Worked through for MIGRATION_1_2: versions 1 and 2 are each
                                    // looked up in the empty exemption set, and neither matches.
                                    int version = ((Number) iterator.next()).intValue();
                                    if (migrationNotRequiredFrom.contains(Integer.valueOf(version))) {
                                        ErrorLog.failArgument(HashUtils.appendNumber(version, "Inconsistency detected. A Migration was supplied to addMigration() that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(). Start version is: "));
                                        return null;
                                    }
                                }
                            }
                            journalMode.getClass();
                            // AUTOMATIC resolves to write-ahead logging, except on low-RAM devices
                            // or when no ActivityManager is available, where TRUNCATE is used.
                            if (journalMode == RoomDatabase.JournalMode.AUTOMATIC) {
                                // "activity" is the value of Context.ACTIVITY_SERVICE. A result
                                // that is not an ActivityManager is treated like a missing one.
                                Object systemService = appContext.getSystemService("activity");
                                ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
                                if (activityManager == null || activityManager.isLowRamDevice()) {
                                    useWriteAheadLogging = false;
                                }
                                // For example, on a device where isLowRamDevice() returns true,
                                // the flag becomes false and the mode is TRUNCATE. On other
                                // devices the flag stays true and the mode is WRITE_AHEAD_LOGGING.
                                journalMode = useWriteAheadLogging ? RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING : RoomDatabase.JournalMode.TRUNCATE;
                            }
                            // Names the file cloudbase_predictor.db and carries the SQLCipher
                            // factory, the migration container, the resolved journal mode and the
                            // IO executor. The database instance is set up from it in init below.
                            DatabaseConfiguration configuration = new DatabaseConfiguration(appContext, "cloudbase_predictor.db", supportOpenHelperFactory, migrations, callbacks, false, journalMode, ioExecutor, ioExecutor, null, false, true, migrationNotRequiredFrom, null, null, null, null, typeConverters, autoMigrationSpecs, true, null, null);
                            // Derives the generated implementation's name. For example,
                            // com.sydafen.data.local.AppDatabase becomes
                            // com.sydafen.data.local.AppDatabase_Impl, and a nested
                            // Outer.Inner would become Outer_Inner_Impl.
                            Class javaClass = KClassExtensions.javaClassOf(databaseClass);
                            // getPackage can return null for some class loaders. That case is
                            // handled like the default package.
                            Package pkg = javaClass.getPackage();
                            String packageName = pkg != null ? pkg.getName() : null;
                            String canonicalName = javaClass.getCanonicalName();
                            canonicalName.getClass();
                            String classPrefix = "";
                            if (packageName == null) {
                                packageName = classPrefix;
                            }
                            // For a class in the default package there is no package prefix to
                            // strip or to add back.
                            if (packageName.length() != 0) {
                                // With package a.b and class a.b.Outer.Inner, the package length
                                // is 3 and substring(4) yields Outer.Inner. The flat name becomes
                                // Outer_Inner_Impl, and the prefix a.b. is added back.
                                canonicalName = canonicalName.substring(packageName.length() + 1);
                            }
                            String flatName = canonicalName.replace('.', '_');
                            flatName.getClass();
                            String implName = flatName.concat("_Impl");
                            if (packageName.length() != 0) {
                                classPrefix = packageName + '.';
                            }
                            try {
                                // The class is loaded with the database class's own loader and
                                // built through its no-argument constructor. It is initialized
                                // with the configuration before it is returned.
                                Object newInstance = Class.forName(classPrefix + implName, true, javaClass.getClassLoader()).getDeclaredConstructor(null).newInstance(null);
                                RoomDatabase roomDatabase = (RoomDatabase) newInstance;
                                // init must run before the database is used. It applies the
                                // configuration, including the SQLCipher factory, the migrations
                                // and the journal mode.
                                roomDatabase.init(configuration);
                                return (AppDatabase) newInstance;
                            } catch (ClassNotFoundException e) {
                                // The missing class is reported with the expected generated name,
                                // and the original exception is kept as the cause.
                                throw new RuntimeException("Cannot find implementation for " + javaClass.getCanonicalName() + ". " + implName + " does not exist. Is Room annotation processor correctly configured?", e);
                            } catch (IllegalAccessException e2) {
                                // The message is built from the class's canonical name and passed
                                // with the cause to Errors.rethrowWithMessage.
                                Errors.rethrowWithMessage(DrawContextUtils.appendCanonicalName(javaClass, new StringBuilder("Cannot access the constructor ")), e2);
                                return null;
                            } catch (InstantiationException e3) {
                                Errors.rethrowWithMessage(DrawContextUtils.appendCanonicalName(javaClass, new StringBuilder("Failed to create an instance of ")), e3);
                                return null;
                            } catch (NoSuchMethodException | InvocationTargetException e4) {
                                // These are rethrown unchanged, without wrapping.
                                throw rethrow(e4);
                            }
                        } else {
                            ErrorLog.failRequirement("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                        }
                        return null;
                    case 10:
                        // The store is given only the context. Case 9 reads that context field
                        // directly to reach the preference file.
                        return new PassphraseStore(component.contextModule.context);
                    case 11:
                        // The error manager also needs only the context.
                        return new DatabaseErrorManager(component.contextModule.context);
                    case 12:
                        Dispatchers dispatcher = Dispatchers.INSTANCE;
                        CoroutineDispatcher scopeIoDispatcher = Dispatchers.getIO();
                        ProvisionChecks.checkProvided(scopeIoDispatcher);
                        // Under a supervisor job, one failing child does not cancel the other work
                        // in this scope. Work runs on the IO dispatcher.
                        return ScopeFactory.create(CoroutineContexts.plus(Jobs.supervisorJob(), scopeIoDispatcher));
                    case 13:
                        // The general settings store reads the app's main preferences and also
                        // receives the favorites backup store.
                        return new SettingsStore((SharedPreferences) component.appPreferencesProvider.get(), (FavoritePlacesBackupStore) component.favoritePlacesBackupStoreProvider.get());
                    case 14:
                        // Mode 0 is MODE_PRIVATE.
                        SharedPreferences sharedPreferences = component.contextModule.context.getSharedPreferences("cloudbase_prefs", 0);
                        // Android returns one SharedPreferences object per file name within a
                        // process, so repeated calls here see the same data.
                        sharedPreferences.getClass();
                        return sharedPreferences;
                    case 15:
                        // The backup store is built from its own preference file and the shared
                        // Json.
                        return new FavoritePlacesBackupStore((SharedPreferences) component.favoritesBackupPreferencesProvider.get(), (Json) component.jsonProvider.get());
                    case 16:
                        // This is a separate file from cloudbase_prefs. It is the backing store of
                        // FavoritePlacesBackupStore.
                        SharedPreferences backupPreferences = component.contextModule.context.getSharedPreferences("favorite_places_backup", 0);
                        backupPreferences.getClass();
                        return backupPreferences;
                    case 17:
                        // As with the forecast repository, the saved-place DAO is taken from the
                        // database instance, which opens the database first.
                        AppDatabase placesDatabase = (AppDatabase) component.appDatabaseProvider.get();
                        placesDatabase.getClass();
                        SavedPlaceDao savedPlaceDao = placesDatabase.savedPlaceDao();
                        ProvisionChecks.checkProvided(savedPlaceDao);
                        FavoritePlacesBackupStore backupStore = (FavoritePlacesBackupStore) component.favoritePlacesBackupStoreProvider.get();
                        Dispatchers placesDefaultDispatcher = Dispatchers.INSTANCE;
                        CoroutineDispatcher placesIoDispatcher = Dispatchers.getIO();
                        ProvisionChecks.checkProvided(placesIoDispatcher);
                        // Besides the DAO, the repository receives the backup store, the IO
                        // dispatcher and the app-wide scope.
                        return new SavedPlacesRepository(savedPlaceDao, backupStore, placesIoDispatcher, (CoroutineScope) component.appScopeProvider.get());
                    case 18:
                        // Built with no dependencies.
                        return new ForecastStateHolder();
                    case 19:
                        // The stores at this index through 23 all read the main preferences, and
                        // those at 21 to 23 also take the favorites backup store.
                        return new ForecastPreferencesStore((SharedPreferences) component.appPreferencesProvider.get());
                    case 20:
                        return new ForecastSettingsStore((SharedPreferences) component.appPreferencesProvider.get());
                    case 21:
                        return new SelectedPlaceStore((SharedPreferences) component.appPreferencesProvider.get(), (FavoritePlacesBackupStore) component.favoritePlacesBackupStoreProvider.get());
                    case 22:
                        return new DisplaySettingsStore((SharedPreferences) component.appPreferencesProvider.get(), (FavoritePlacesBackupStore) component.favoritePlacesBackupStoreProvider.get());
                    case 23:
                        return new MapSettingsStore((SharedPreferences) component.appPreferencesProvider.get(), (FavoritePlacesBackupStore) component.favoritePlacesBackupStoreProvider.get());
                    case 24:
                        // Pulls in the ParaglidingEarth service, the launch-site DAO from the
                        // database, the launch-site settings, the shared Json and the IO
                        // dispatcher.
                        ParaglidingEarthService paraglidingService = (ParaglidingEarthService) component.paraglidingEarthServiceProvider.get();
                        AppDatabase launchSitesDatabase = (AppDatabase) component.appDatabaseProvider.get();
                        launchSitesDatabase.getClass();
                        LaunchSiteCacheDao launchSiteCacheDao = launchSitesDatabase.launchSiteCacheDao();
                        ProvisionChecks.checkProvided(launchSiteCacheDao);
                        LaunchSiteSettingsStore launchSiteSettings = (LaunchSiteSettingsStore) component.launchSiteSettingsStoreProvider.get();
                        Json launchSiteJson = (Json) component.jsonProvider.get();
                        Dispatchers launchSiteDefaultDispatcher = Dispatchers.INSTANCE;
                        CoroutineDispatcher launchSiteIoDispatcher = Dispatchers.getIO();
                        ProvisionChecks.checkProvided(launchSiteIoDispatcher);
                        return new LaunchSiteCacheRepository(paraglidingService, launchSiteCacheDao, launchSiteSettings, launchSiteJson, launchSiteIoDispatcher);
                    case 25:
                        Retrofit paraglidingClient = (Retrofit) component.paraglidingEarthRestClientProvider.get();
                        paraglidingClient.getClass();
                        // As at index 3, Retrofit generates the service proxy, and a null result
                        // is rejected before the cast.
                        Object paraglidingServiceObject = paraglidingClient.create(ParaglidingEarthService.class);
                        paraglidingServiceObject.getClass();
                        return (ParaglidingEarthService) paraglidingServiceObject;
                    case 26:
                        // A second Retrofit built the same way as at index 4, from the same client
                        // and Json providers. Only the base URL and its override property differ,
                        // and an overriding URL must also end in a slash.
                        OkHttpClient paraglidingHttpClient = (OkHttpClient) component.httpClientProvider.get();
                        Json paraglidingJson = (Json) component.jsonProvider.get();
                        paraglidingHttpClient.getClass();
                        paraglidingJson.getClass();
                        Retrofit.Builder paraglidingBuilder = new Retrofit.Builder();
                        paraglidingBuilder.baseUrl(System.getProperty("sydafen.paraglidingEarthBaseUrl", "https://www.paragliding.earth/api/"));
                        paraglidingBuilder.client(paraglidingHttpClient);
                        MediaType.Companion paraglidingPattern = MediaType.Companion;
                        MediaType paraglidingJsonType = paraglidingPattern.get("application/json");
                        Serializer.FromString paraglidingSerializer = new Serializer.FromString(paraglidingJson);
                        Factory paraglidingConverter = new Factory(paraglidingJsonType, paraglidingSerializer);
                        paraglidingBuilder.addConverterFactory(paraglidingConverter);
                        return paraglidingBuilder.build();
                    case 27:
                        // Launch-site settings read the main preferences only.
                        return new LaunchSiteSettingsStore((SharedPreferences) component.appPreferencesProvider.get());
                    default:
                        // The index has no binding in this switch.
                        throw new AssertionError(providerIndex);
                }
            default:
                // Each view model is assembled from the container's shared providers.
                int viewModelIndex = this.index;
                // ForecastViewModel draws on seven bindings: both forecast and saved-place
                // repositories, the state holder and four preference-backed stores.
                if (viewModelIndex == 0) {
                    return new ForecastViewModel((ForecastRepository) component.forecastRepositoryProvider.get(), (SavedPlacesRepository) component.savedPlacesRepositoryProvider.get(), (ForecastStateHolder) component.forecastStateHolderProvider.get(), (ForecastPreferencesStore) component.forecastPreferencesProvider.get(), (ForecastSettingsStore) component.forecastSettingsStoreProvider.get(), (SelectedPlaceStore) component.selectedPlaceStoreProvider.get(), (DisplaySettingsStore) component.displaySettingsStoreProvider.get());
                }
                if (viewModelIndex == 1) {
                    // PlacesViewModel is the only view model given the context directly, next to
                    // its five provided dependencies.
                    return new PlacesViewModel((SavedPlacesRepository) component.savedPlacesRepositoryProvider.get(), (SelectedPlaceStore) component.selectedPlaceStoreProvider.get(), (MapSettingsStore) component.mapSettingsStoreProvider.get(), (LaunchSiteCacheRepository) component.launchSiteCacheRepositoryProvider.get(), (LaunchSiteSettingsStore) component.launchSiteSettingsStoreProvider.get(), component.contextModule.context);
                }
                if (viewModelIndex == 2) {
                    // SettingsViewModel receives the forecast repository and the request tracker
                    // alongside four preference-backed stores.
                    return new SettingsViewModel((ForecastRequestTracker) component.forecastRequestTrackerProvider.get(), (SettingsStore) component.settingsStoreProvider.get(), (DisplaySettingsStore) component.displaySettingsStoreProvider.get(), (LaunchSiteSettingsStore) component.launchSiteSettingsStoreProvider.get(), (MapSettingsStore) component.mapSettingsStoreProvider.get(), (ForecastRepository) component.forecastRepositoryProvider.get());
                }
                // Only view model indices 0 to 2 exist.
                throw new AssertionError(viewModelIndex);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape without a throws clause. The
        // RuntimeException return type lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }
}
