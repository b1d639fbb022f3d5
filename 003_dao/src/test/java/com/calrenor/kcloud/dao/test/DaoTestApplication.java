/*
 * Boots a test context with a MyBatis mapper that lists users from t_user, mapping column
 * user_name to property name.
 */
package com.calrenor.kcloud.dao.test;

import com.calrenor.kcloud.core.service.Query;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class DaoTestApplication {

    @Mapper
    public interface UserMapper {

        /**
         * The Query parameter is not referenced in the SQL text, yet OrderByQueryTest expects its
         * sort settings to change the row order.
         */
        @Select("select id, user_name from t_user order by id")
        @Results({@Result(property = "id", column = "id"), @Result(property = "name", column = "user_name")})
        List<User> list(Query<User> query);
    }

    public static class User {

        public int id;

        public String name;
    }
}
