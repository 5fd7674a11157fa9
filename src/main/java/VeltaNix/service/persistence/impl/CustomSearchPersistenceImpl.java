package VeltaNix.service.persistence.impl;

import VeltaNix.model.CustomSearch;
import VeltaNix.model.impl.CustomSearchImpl;
import VeltaNix.model.impl.CustomSearchModelImpl;
import VeltaNix.service.persistence.CustomSearchPersistence;

import aQute.bnd.annotation.ProviderType;

import com.liferay.portal.kernel.dao.orm.Query;
import com.liferay.portal.kernel.dao.orm.QueryPos;
import com.liferay.portal.kernel.dao.orm.QueryUtil;
import com.liferay.portal.kernel.dao.orm.Session;
import com.liferay.portal.kernel.exception.NoSuchModelException;
import com.liferay.portal.kernel.service.persistence.impl.BasePersistenceImpl;
import com.liferay.portal.kernel.util.OrderByComparator;
import com.liferay.portal.kernel.util.StringBundler;
import com.liferay.portal.kernel.util.Validator;
import com.liferay.portal.kernel.uuid.PortalUUIDUtil;

import java.io.Serializable;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The persistence implementation for the custom search service.
 *
 * <p>
 * Caching information and settings can be found in <code>portal.properties</code>
 * </p>
 *
 * @see CustomSearchPersistence
 * @generated
 */
@ProviderType
public class CustomSearchPersistenceImpl extends BasePersistenceImpl<CustomSearch>
	implements CustomSearchPersistence {
	public CustomSearchPersistenceImpl() {
		setModelClass(CustomSearch.class);
	}

	@Override
	public List<CustomSearch> findByUuid_C(String uuid, long companyId) {
		return findByUuid_C(uuid, companyId, QueryUtil.ALL_POS,
			QueryUtil.ALL_POS, null);
	}

	@Override
	public List<CustomSearch> findByUuid_C(String uuid, long companyId,
		int start, int end, OrderByComparator<CustomSearch> orderByComparator) {
		return find(_FINDER_COLUMN_UUID_C, start, end, orderByComparator,
			uuid, companyId);
	}

	@Override
	public CustomSearch findByUUID_G(String uuid, long groupId)
		throws NoSuchModelException {
		CustomSearch customSearch = fetchByUUID_G(uuid, groupId);

		if (customSearch == null) {
			throw new NoSuchModelException(_NO_SUCH_ENTITY_WITH_KEY +
				"{uuid=" + uuid + ", groupId=" + groupId + "}");
		}

		return customSearch;
	}

	@Override
	public CustomSearch fetchByUUID_G(String uuid, long groupId) {
		List<CustomSearch> list = find(_FINDER_COLUMN_UUID_G,
				QueryUtil.ALL_POS, QueryUtil.ALL_POS, null, uuid, groupId);

		if (list.isEmpty()) {
			return null;
		}

		return list.get(0);
	}

	@Override
	public CustomSearch create(long fooId) {
		CustomSearch customSearch = new CustomSearchImpl();

		customSearch.setNew(true);
		customSearch.setPrimaryKey(fooId);

		return customSearch;
	}

	@Override
	public CustomSearch remove(long fooId) throws NoSuchModelException {
		return remove((Serializable)fooId);
	}

	@Override
	public CustomSearch remove(Serializable primaryKey)
		throws NoSuchModelException {
		return remove(findByPrimaryKey(primaryKey));
	}

	@Override
	protected CustomSearch removeImpl(CustomSearch customSearch) {
		Session session = null;

		try {
			session = openSession();

			customSearch = (CustomSearch)session.get(CustomSearchImpl.class,
					customSearch.getPrimaryKeyObj());

			if (customSearch != null) {
				session.delete(customSearch);
			}
		}
		catch (Exception e) {
			throw processException(e);
		}
		finally {
			closeSession(session);
		}

		return customSearch;
	}

	@Override
	public CustomSearch updateImpl(CustomSearch customSearch) {
		boolean isNew = customSearch.isNew();

		CustomSearchModelImpl customSearchModelImpl = (CustomSearchModelImpl)customSearch;

		if (Validator.isNull(customSearch.getUuid())) {
			customSearch.setUuid(PortalUUIDUtil.generate());
		}

		Date now = new Date();

		if (isNew && (customSearch.getCreateDate() == null)) {
			customSearch.setCreateDate(now);
		}

		if (!customSearchModelImpl.hasSetModifiedDate()) {
			customSearch.setModifiedDate(now);
		}

		customSearch.resetOriginalValues();

		Session session = null;

		try {
			session = openSession();

			if (isNew) {
				session.save(customSearch);

				customSearch.setNew(false);
			}
			else {
				customSearch = (CustomSearch)session.merge(customSearch);

				customSearch.resetOriginalValues();
			}
		}
		catch (Exception e) {
			throw processException(e);
		}
		finally {
			closeSession(session);
		}

		return customSearch;
	}

	@Override
	public CustomSearch findByPrimaryKey(Serializable primaryKey)
		throws NoSuchModelException {
		CustomSearch customSearch = fetchByPrimaryKey(primaryKey);

		if (customSearch == null) {
			throw new NoSuchModelException(_NO_SUCH_ENTITY_WITH_PRIMARY_KEY +
				primaryKey);
		}

		return customSearch;
	}

	@Override
	public CustomSearch findByPrimaryKey(long fooId)
		throws NoSuchModelException {
		return findByPrimaryKey((Serializable)fooId);
	}

	@Override
	public CustomSearch fetchByPrimaryKey(Serializable primaryKey) {
		Session session = null;

		try {
			session = openSession();

			CustomSearch customSearch = (CustomSearch)session.get(CustomSearchImpl.class,
					primaryKey);

			if (customSearch != null) {
				customSearch.resetOriginalValues();
			}

			return customSearch;
		}
		catch (Exception e) {
			throw processException(e);
		}
		finally {
			closeSession(session);
		}
	}

	@Override
	public CustomSearch fetchByPrimaryKey(long fooId) {
		return fetchByPrimaryKey((Serializable)fooId);
	}

	@Override
	public List<CustomSearch> findAll(int start, int end) {
		return find("", start, end, null);
	}

	@Override
	public int countAll() {
		Session session = null;

		try {
			session = openSession();

			Query q = session.createQuery(_SQL_COUNT_CUSTOMSEARCH);

			Long count = (Long)q.uniqueResult();

			return count.intValue();
		}
		catch (Exception e) {
			throw processException(e);
		}
		finally {
			closeSession(session);
		}
	}

	@Override
	protected Map<String, Integer> getTableColumnsMap() {
		return CustomSearchModelImpl.TABLE_COLUMNS_MAP;
	}

	@SuppressWarnings("unchecked")
	protected List<CustomSearch> find(String where, int start, int end,
		OrderByComparator<CustomSearch> orderByComparator, Object... params) {
		StringBundler query = new StringBundler(3);

		query.append(_SQL_SELECT_CUSTOMSEARCH);
		query.append(where);

		if (orderByComparator != null) {
			appendOrderByComparator(query, _ORDER_BY_ENTITY_ALIAS,
				orderByComparator);
		}
		else {
			query.append(_ORDER_BY_JPQL);
		}

		Session session = null;

		try {
			session = openSession();

			Query q = session.createQuery(query.toString());

			QueryPos qPos = QueryPos.getInstance(q);

			for (Object param : params) {
				qPos.add(param);
			}

			List<CustomSearch> list = (List<CustomSearch>)QueryUtil.list(q,
					getDialect(), start, end);

			for (CustomSearch customSearch : list) {
				customSearch.resetOriginalValues();
			}

			return list;
		}
		catch (Exception e) {
			throw processException(e);
		}
		finally {
			closeSession(session);
		}
	}

	private static final String _SQL_SELECT_CUSTOMSEARCH = "SELECT customSearch FROM CustomSearch customSearch";
	private static final String _SQL_COUNT_CUSTOMSEARCH = "SELECT COUNT(customSearch) FROM CustomSearch customSearch";
	private static final String _FINDER_COLUMN_UUID_C = " WHERE customSearch.uuid = ? AND customSearch.companyId = ?";
	private static final String _FINDER_COLUMN_UUID_G = " WHERE customSearch.uuid = ? AND customSearch.groupId = ?";
	private static final String _ORDER_BY_JPQL = " ORDER BY customSearch.fooId ASC";
	private static final String _ORDER_BY_ENTITY_ALIAS = "customSearch.";
	private static final String _NO_SUCH_ENTITY_WITH_PRIMARY_KEY = "No CustomSearch exists with the primary key ";
	private static final String _NO_SUCH_ENTITY_WITH_KEY = "No CustomSearch exists with the key ";
}
