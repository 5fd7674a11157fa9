/**
 * Stand-in for the Liferay portal, the host that loads this module (not the
 * portal itself): it deploys the module as the portal would, on portal-impl,
 * Hibernate and an in-memory HSQLDB. The portal interfaces that the module's
 * jobs reach are plain proxies.
 */
package portal;

import VeltaNix.model.CustomSearch;
import VeltaNix.service.CustomSearchLocalService;
import VeltaNix.service.base.CustomSearchLocalServiceBaseImpl;
import VeltaNix.service.impl.CustomSearchLocalServiceImpl;
import VeltaNix.service.persistence.CustomSearchPersistence;
import VeltaNix.service.persistence.impl.CustomSearchPersistenceImpl;

import com.liferay.exportimport.kernel.lar.ExportImportHelper;
import com.liferay.exportimport.kernel.lar.ManifestSummary;
import com.liferay.exportimport.kernel.lar.PortletDataContext;
import com.liferay.portal.dao.db.DBManagerImpl;
import com.liferay.portal.dao.jdbc.spring.SqlUpdateFactoryImpl;
import com.liferay.portal.dao.orm.common.SQLTransformer;
import com.liferay.portal.dao.orm.hibernate.DialectImpl;
import com.liferay.portal.dao.orm.hibernate.DynamicQueryFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.OrderFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.ProjectionFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.PropertyFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.RestrictionsFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.SessionImpl;
import com.liferay.portal.kernel.bean.BeanReference;
import com.liferay.portal.kernel.dao.db.DBManagerUtil;
import com.liferay.portal.kernel.dao.db.DBType;
import com.liferay.portal.kernel.dao.jdbc.CurrentConnectionUtil;
import com.liferay.portal.kernel.dao.jdbc.SqlUpdateFactoryUtil;
import com.liferay.portal.kernel.dao.orm.Dialect;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.dao.orm.DynamicQueryFactoryUtil;
import com.liferay.portal.kernel.dao.orm.OrderFactoryUtil;
import com.liferay.portal.kernel.dao.orm.ProjectionFactoryUtil;
import com.liferay.portal.kernel.dao.orm.PropertyFactoryUtil;
import com.liferay.portal.kernel.dao.orm.QueryUtil;
import com.liferay.portal.kernel.dao.orm.RestrictionsFactoryUtil;
import com.liferay.portal.kernel.dao.orm.Session;
import com.liferay.portal.kernel.dao.orm.SessionFactory;
import com.liferay.portal.kernel.executor.PortalExecutorManager;
import com.liferay.portal.kernel.service.PersistedModelLocalServiceRegistry;
import com.liferay.portal.kernel.service.PersistedModelLocalServiceRegistryUtil;
import com.liferay.portal.kernel.util.InfrastructureUtil;
import com.liferay.portal.kernel.util.Portal;
import com.liferay.portal.kernel.util.PortalUtil;
import com.liferay.portal.kernel.util.Props;
import com.liferay.portal.kernel.util.PropsUtil;
import com.liferay.portal.kernel.util.StringUtil;
import com.liferay.portal.kernel.uuid.PortalUUIDUtil;
import com.liferay.portal.service.PersistedModelLocalServiceRegistryImpl;
import com.liferay.portal.spring.extender.service.ServiceReference;
import com.liferay.portal.uuid.PortalUUIDImpl;
import com.liferay.registry.BasicRegistryImpl;
import com.liferay.registry.Registry;
import com.liferay.registry.RegistryUtil;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import java.sql.Connection;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.cfg.Configuration;
import org.hibernate.engine.SessionFactoryImplementor;

import org.hsqldb.jdbc.JDBCDataSource;

public class StandInPortal {

	public static final String DB_URL = "jdbc:hsqldb:mem:portal";

	public static void main(String[] args) throws Exception {
		CustomSearchLocalService customSearchLocalService = deploy();

		for (String key : args) {
			CustomSearch customSearch =
				customSearchLocalService.createCustomSearch(Long.parseLong(key));

			customSearch.persist();
		}

		for (CustomSearch customSearch :
				customSearchLocalService.getCustomSearchs(
					QueryUtil.ALL_POS, QueryUtil.ALL_POS)) {

			System.out.println(customSearch.toXmlString());
		}

		System.out.println(
			"count: " + customSearchLocalService.getCustomSearchsCount());
	}

	public static synchronized CustomSearchLocalService deploy()
		throws Exception {

		if (_customSearchLocalService != null) {
			return _customSearchLocalService;
		}

		JDBCDataSource dataSource = new JDBCDataSource();

		dataSource.setUrl(DB_URL);
		dataSource.setUser("SA");

		DBManagerUtil.setDBManager(new DBManagerImpl());
		DBManagerUtil.setDB(DBType.HYPERSONIC, dataSource);

		new InfrastructureUtil().setDataSource(dataSource);
		new CurrentConnectionUtil().setCurrentConnection(ds -> null);
		new SqlUpdateFactoryUtil().setSqlUpdateFactory(
			new SqlUpdateFactoryImpl());
		new PortalUUIDUtil().setPortalUUID(new PortalUUIDImpl());
		new DynamicQueryFactoryUtil().setDynamicQueryFactory(
			new DynamicQueryFactoryImpl());
		new RestrictionsFactoryUtil().setRestrictionsFactory(
			new RestrictionsFactoryImpl());
		new PropertyFactoryUtil().setPropertyFactory(new PropertyFactoryImpl());
		new ProjectionFactoryUtil().setProjectionFactory(
			new ProjectionFactoryImpl());
		new OrderFactoryUtil().setOrderFactory(new OrderFactoryImpl());

		// Every portal property reads as null here, unlike the portal, which returns configured
		// values.
		PropsUtil.setProps(proxy(Props.class, (p, m, a) -> null));

		List<String> classNames = new ArrayList<>();

		new PortalUtil().setPortal(
			proxy(
				Portal.class,
				(p, m, a) -> {
					switch (m.getName()) {
						case "transformSQL":
							return SQLTransformer.transform((String)a[0]);
						// Class name ids are numbered 1, 2 and so on in order of first request and
						// kept only in memory, unlike the portal, which stores them in its class
						// name table; every other Portal method gives null.
						case "getClassNameId":
							if (!classNames.contains(a[0])) {
								classNames.add((String)a[0]);
							}

							return classNames.indexOf(a[0]) + 1L;
						case "getClassName":
							return classNames.get((int)(long)a[0] - 1);
					}

					return null;
				}));

		RegistryUtil.setRegistry(new BasicRegistryImpl());

		Registry registry = RegistryUtil.getRegistry();

		// Every executor manager method gives null here, unlike the portal, whose manager hands
		// out executors.
		registry.registerService(
			PortalExecutorManager.class,
			proxy(PortalExecutorManager.class, (p, m, a) -> null));

		// This module records no deletion events

		registry.registerService(
			ExportImportHelper.class,
			proxy(
				ExportImportHelper.class,
				(p, m, a) -> m.getName().equals("getModelDeletionCount") ?
					0L : null));

		Configuration configuration = new Configuration();

		configuration.setProperty("hibernate.connection.url", DB_URL);
		configuration.setProperty("hibernate.connection.username", "SA");
		configuration.setProperty("hibernate.connection.autocommit", "true");
		configuration.setProperty(
			"hibernate.dialect", "org.hibernate.dialect.HSQLDialect");

		ClassLoader classLoader = StandInPortal.class.getClassLoader();

		configuration.addInputStream(
			classLoader.getResourceAsStream("META-INF/portlet-hbm.xml"));

		SessionFactoryImplementor hibernateSessionFactory =
			(SessionFactoryImplementor)configuration.buildSessionFactory();

		DBManagerUtil.getDB().runSQLTemplateString(
			StringUtil.read(classLoader, "META-INF/sql/tables.sql"), false,
			true);

		CustomSearchPersistenceImpl customSearchPersistence =
			new CustomSearchPersistenceImpl();

		customSearchPersistence.setDataSource(dataSource);
		customSearchPersistence.setSessionFactory(
			new SessionFactory() {

				@Override
				public void closeSession(Session session) {
					if (session != null) {
						session.flush();
						session.close();
					}
				}

				@Override
				public Session getCurrentSession() {
					// Always throws here, unlike Liferay's session factory, which returns the
					// session bound to the current thread.
					throw new UnsupportedOperationException();
				}

				@Override
				public Dialect getDialect() {
					return new DialectImpl(
						hibernateSessionFactory.getDialect());
				}

				@Override
				public Session openNewSession(Connection connection) {
					return new SessionImpl(
						hibernateSessionFactory.openSession(connection));
				}

				@Override
				public Session openSession() {
					return new SessionImpl(
						hibernateSessionFactory.openSession());
				}

			});

		CustomSearchLocalServiceImpl customSearchLocalService =
			new CustomSearchLocalServiceImpl();

		PersistedModelLocalServiceRegistry persistedModelLocalServiceRegistry =
			new PersistedModelLocalServiceRegistryImpl();

		new PersistedModelLocalServiceRegistryUtil().
			setPersistedModelLocalServiceRegistry(
				persistedModelLocalServiceRegistry);

		Map<Class<?>, Object> services = new HashMap<>();

		services.put(CustomSearchLocalService.class, customSearchLocalService);
		services.put(CustomSearchPersistence.class, customSearchPersistence);
		services.put(
			PersistedModelLocalServiceRegistry.class,
			persistedModelLocalServiceRegistry);

		for (Field field :
				CustomSearchLocalServiceBaseImpl.class.getDeclaredFields()) {

			if (field.isAnnotationPresent(BeanReference.class) ||
				field.isAnnotationPresent(ServiceReference.class)) {

				field.setAccessible(true);

				field.set(
					customSearchLocalService, services.get(field.getType()));
			}
		}

		registry.registerService(
			CustomSearchLocalService.class, customSearchLocalService);

		customSearchLocalService.afterPropertiesSet();

		_customSearchLocalService = customSearchLocalService;

		return customSearchLocalService;
	}

	public static PortletDataContext portletDataContext(
		long companyId, Date startDate, Date endDate) {

		ManifestSummary manifestSummary = new ManifestSummary();

		return proxy(
			PortletDataContext.class,
			(p, m, a) -> {
				switch (m.getName()) {
					case "getCompanyId":
						return companyId;
					case "getStartDate":
						return startDate;
					case "getEndDate":
						return endDate;
					case "getManifestSummary":
						return manifestSummary;
					case "addDateRangeCriteria":
						DynamicQuery dynamicQuery = (DynamicQuery)a[0];

						dynamicQuery.add(
							RestrictionsFactoryUtil.ge((String)a[1], startDate));
						dynamicQuery.add(
							RestrictionsFactoryUtil.le((String)a[1], endDate));
				}

				// Context methods not listed above give null here, unlike Liferay's portlet data
				// context.
				return null;
			});
	}

	@SuppressWarnings("unchecked")
	public static <T> T proxy(Class<T> clazz, InvocationHandler handler) {
		return (T)Proxy.newProxyInstance(
			clazz.getClassLoader(), new Class<?>[] {clazz},
			(proxy, method, args) -> {
				if (method.getDeclaringClass() == Object.class) {
					return method.invoke(handler, args);
				}

				return handler.invoke(proxy, method, args);
			});
	}

	private static CustomSearchLocalService _customSearchLocalService;

}
