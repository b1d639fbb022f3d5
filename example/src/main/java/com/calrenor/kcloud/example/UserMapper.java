/*
 * A MyBatis mapper for t_user with a list query that takes a Query and a lookup by id. Its User
 * type is the one the example controller returns.
 */
package com.calrenor.kcloud.example;

import com.calrenor.kcloud.core.locale.annotation.Config;
import com.calrenor.kcloud.core.locale.annotation.I18n;
import com.calrenor.kcloud.core.locale.annotation.Text;
import com.calrenor.kcloud.core.service.Query;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface UserMapper {

    /**
     * The Query argument is not referenced in the SQL text.
     */
    @Select("select id, name from t_user order by id")
    @Results({@Result(property = "id", column = "id"), @Result(property = "name", column = "name")})
    List<User> findAll(Query<User> query);

    @Select("select id, name from t_user where id = #{id}")
    User findById(int id);

    @I18n
    class User {

        private int id;

        @Text(configs = @Config(table = "t_user", column = "id", key = "name"))
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
